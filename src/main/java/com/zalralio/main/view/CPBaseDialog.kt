/*
 * Base for no-title-themed dialogs whose content comes from a view binding. Subclasses supply
 * viewBinding and initView. onCreate sets the binding cached in vb as content and then calls
 * initView. Window sizing and resource lookup helpers wrap the dialog's window and Context.
 */
package com.zalralio.main.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zalralio.main.R

abstract class CPBaseDialog<VB : ViewBinding>(context: Context) :
    Dialog(context, R.style.Theme_NoTitle_Dialog) {

    /**
     * Reads viewBinding once, on first access. Every later read of vb returns that same binding,
     * even if the viewBinding getter builds a new one each time.
     */
    val vb: VB by lazy { viewBinding }

    abstract val viewBinding: VB

    fun applyWindowSetting(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity: Int = Gravity.CENTER,
    ) {
        // Does nothing if the dialog has no window. The defaults give a centered, wrap-content
        // window.
        window?.run {
            setGravity(gravity)
            attributes.width = width
            attributes.height = height
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set before initView, so subclasses can use vb's views there.
        setContentView(vb.root)

        initView()
    }

    abstract fun initView()

    open fun stringRes(@StringRes id: Int): String {
        return context.getString(id)
    }

    open fun colorRes(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    open fun dimensionRes(@DimenRes id: Int): Float {
        return context.resources.getDimension(id)
    }

    open fun dimensionPixelOffsetRes(@DimenRes id: Int): Int {
        return context.resources.getDimensionPixelOffset(id)
    }

    open fun drawableRes(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
