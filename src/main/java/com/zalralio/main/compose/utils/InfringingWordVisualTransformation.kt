package com.zalralio.main.compose.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * 금지어 라벨링 표시 다중 문자열 일치
 * @property fullText 전체 문자열
 * @property infringingWords 위반된 키워드 목록.
 */
class InfringingWordVisualTransformation(
    private val fullText: String,
    private val infringingWords: List<String>
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        //위반 단어가 없으면 변환하지 않습니다.
        if (infringingWords.isEmpty()) {
            return TransformedText(text, OffsetMapping.Identity)
        }

        // Styles are placed at fullText offsets and mapped with Identity, so fullText must match
        // the field text position for position.
        val builder = AnnotatedString.Builder(fullText)

        // 각 위반 단어가 나타나는 모든 위치에 색상을 적용합니다.
        for (infringingWord in infringingWords) {
            var index: Int = fullText.indexOf(infringingWord, 0, true)
            while (index != -1) {
                builder.addStyle(SpanStyle(color = Color(0xFFF74040)), index, index + infringingWord.length)
                // The search resumes after a match ends, so overlapping occurrences are skipped.
                // For example, "aa" in "aaa" is colored only at 0.
                index = fullText.indexOf(infringingWord, index + infringingWord.length, true)
            }
        }

        return TransformedText(builder.toAnnotatedString(), OffsetMapping.Identity)
    }
}
