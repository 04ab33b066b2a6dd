package com.zalralio.main.compose.utils

import androidx.compose.ui.text.SpanStyle

/**
 *
 * 장식 정보
 * @property childString 장식이 필요한 자식 문자열
 * @property spanStyle 장식 스타일
 * @property annotatedTag 주석 태그, nullable 기본 null
 *
 */
data class ChildDesign(
        val childString: String,
        val spanStyle: SpanStyle = SpanStyle(),
        val annotatedTag: String? = null)
