/*
 * Base span that colors clickable text with a color resource, defaulting to color_A98EF6.
 * Subclasses supply onClick.
 */
package com.zalralio.main.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.zalralio.main.AppResources

abstract class LoginClickableSpan(
	private val context: Context,
	private val textColorResId: Int = AppResources.color.color_A98EF6
) : ClickableSpan() {

	override fun updateDrawState(ds: TextPaint) {
		super.updateDrawState(ds)
		// Only the color is replaced, so the underline set by super.updateDrawState stays on.
		ds.color = ContextCompat.getColor(context, textColorResId)
	}
}
