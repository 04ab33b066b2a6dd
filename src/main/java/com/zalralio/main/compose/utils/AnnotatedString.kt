package com.zalralio.main.compose.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * 문자열에서 ChildDesign의 하위 문자열을 찾아 스타일과 주석을 적용한 주석 문자열로 변환합니다.
 * @param childDesign 디자인 정보
 * @return AnnotatedString 주석 문자열
 */
fun String.toAnnotatedString(vararg childDesign: ChildDesign): AnnotatedString {
    //모든 하위 문자열의 오프셋을 구하고, 찾지 못한 것(-1)은 제외한 뒤 오프셋 순으로 정렬합니다.
    val sortedList = childDesign.map {
        // indexOf finds only the first occurrence, so each ChildDesign decorates at most one place
        // in the string.
        it to indexOf(it.childString)
    }.filter {
        it.second != -1
    }.sortedBy { it.second }

    //장식이 필요하지 않은 경우 전체 문자열이 반환됩니다.
    if (sortedList.isEmpty()) {
        return AnnotatedString(this)
    }

    val builder = AnnotatedString.Builder()

    // lastOffset counts the characters already copied. For example, "Agree to Terms" with "Terms"
    // at 9 appends "Agree to ", then "Terms", which ends at 14, the full length, so no tail is
    // added.
    var lastOffset = 0
    sortedList.forEach {
        if (it.second < lastOffset) return@forEach
        //장식이 필요한 위치 앞의 원래 문자열을 추가합니다.
        if (it.second != lastOffset) {
            val unDecorateString = substring(lastOffset, it.second)

            builder.append(unDecorateString)

            lastOffset = it.second
        }

        // The destructuring order follows the ChildDesign constructor: childString, spanStyle,
        // annotatedTag.
        val (tag, span, annotatedTag) = it.first

        //스타일 적용
        val pushStyle = builder.pushStyle(span)

        // The try/finally blocks pop the annotation and the style even if append throws, so later
        // text never inherits them.
        try {
            if (annotatedTag != null) {
                //문자열에 주석 추가
                val pushStringAnnotation = builder.pushStringAnnotation(annotatedTag, annotatedTag)
                try {
                    builder.append(tag)
                } finally {
                    //주석 해제
                    builder.pop(pushStringAnnotation)
                }
            } else {
                builder.append(tag)
            }
        } finally {
            //스타일 해제
            builder.pop(pushStyle)
        }
        //반복 오프셋 계산.
        lastOffset += tag.length
    }

    //마지막 장식 이후 남은 문자열을 추가합니다.
    if (lastOffset != length) {
        builder.append(substring(lastOffset))
    }

    return builder.toAnnotatedString()
}

/**
 * 문자열의 %1$s, %2$s, ... 매개 변수 자리를 ChildDesign의 문자열로 바꾸고 스타일과 주석을 적용한 주석 문자열로 변환합니다.
 * @param childDesign 디자인 정보
 * @return AnnotatedString 주석 문자열
 */
fun String.toAnnotatedStringParameters(vararg childDesign: ChildDesign): AnnotatedString {
    //각 디자인 정보에 대응하는 매개 변수(%1$s, %2$s, %3$s, ...)의 위치를 구하고, 찾지 못한 것(-1)은 제외합니다.
    val sortedList = childDesign.mapIndexed { index, childDesign ->
        (index + 1) to childDesign
    }.map {
        it.second to indexOf("%${it.first}\$s")
    }.filter {
        it.second != -1
    }.sortedBy { it.second }

    //장식이 필요하지 않은 경우 전체 문자열이 반환됩니다.
    if (sortedList.isEmpty()) {
        return AnnotatedString(this)
    }

    val builder = AnnotatedString.Builder()

    var lastOffset = 0
    sortedList.forEach {

        val childString = substring(it.second, indexOf("\$s", it.second) + 2)

        //매개 변수 앞의 원래 문자열을 추가합니다.
        if (it.second != lastOffset) {
            val substring = substring(lastOffset, it.second)
            builder.append(substring)
            lastOffset = it.second
        }

        val function = it.first
        val (tag, span, annotatedTag) = function

        //스타일 적용
        val pushStyle = builder.pushStyle(span)

        try {
            if (annotatedTag != null) {
                //문자열에 주석 추가
                val pushStringAnnotation = builder.pushStringAnnotation(annotatedTag, annotatedTag)
                try {
                    builder.append(tag)
                } finally {
                    //주석 해제
                    builder.pop(pushStringAnnotation)
                }
            } else {
                builder.append(tag)
            }
        } finally {
            //스타일 해제
            builder.pop(pushStyle)
        }

        // The placeholder is skipped in the source and replaced by tag. For example, "Read %1$s
        // now" appends "Read ", then tag, moves lastOffset from 5 to 9, and then appends " now".
        lastOffset += childString.length
    }

    //마지막 매개 변수 이후 남은 문자열을 추가합니다.
    if (lastOffset != length) {
        builder.append(substring(lastOffset))
    }

    return builder.toAnnotatedString()
}
