/*
 * Base span that draws clickable text underlined, in a color from a resource that defaults to
 * colorPrimary. Subclasses supply onClick.
 */
package com.zalralio.main.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.zalralio.main.AppResources

abstract class GuideClickableSpan(
	private val context: Context,
	private val textColorResId: Int = AppResources.color.colorPrimary
) : ClickableSpan() {

	override fun updateDrawState(ds: TextPaint) {
		// super sets the link color and underline first, so the two assignments after it override
		// them.
		super.updateDrawState(ds)
		ds.isUnderlineText = true // 首先设置下划线
		ds.color = ContextCompat.getColor(context, textColorResId)
	}
}
