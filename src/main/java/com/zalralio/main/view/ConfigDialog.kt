/*
 * Shows a non-cancelable dialog with configured text, a tappable link inside that text, and two
 * buttons. setTextAndShow fills the views from a ConfigBean, builds the styled text with
 * getSpanText, wires the buttons and then shows the dialog. openBrowser is shared by the link span
 * and the yes button. It shows a toast when no app can handle the view intent.
 */
package com.zalralio.main.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Toast
import com.zalralio.main.R
import com.zalralio.main.bean.ConfigBean
import com.zalralio.main.config.TimberUtil
import com.zalralio.main.databinding.DialogConfigBinding
import com.zalralio.main.utils.LoginClickableSpan

class ConfigDialog(context: Context) : CPBaseDialog<DialogConfigBinding>(context) {

    override val viewBinding: DialogConfigBinding
        get() = DialogConfigBinding.inflate(layoutInflater)

    private fun openBrowser(targetUrl: String) {
        val uri = Uri.parse(targetUrl)
        val intent = Intent(
            Intent.ACTION_VIEW,
            uri.buildUpon().build()
        )
        // The new-task flag lets the launch work even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, "need install browser!", Toast.LENGTH_SHORT).show()
        }
    }


    fun getSpanText(
        totalText: String,
        color: Int,
        scale: Float,
        url: String,
    ): SpannableStringBuilder {
        val style = SpannableStringBuilder(totalText)
        val foregroundColorSpan = ForegroundColorSpan(color)
        val sizeSpan = RelativeSizeSpan(scale)
        val loginClickableSpan = object : LoginClickableSpan(context) {
            override fun onClick(widget: View) {
                openBrowser(url)
            }
        }
        // Only the first match of url in totalText is styled. If the url is absent, indexOf gives
        // -1; for a 10-character url the range is -1 to 9, and setSpan throws. setTextAndShow
        // catches that and falls back to plain text.
        val startIndex = totalText.indexOf(url)
        val endIndex = url.length + startIndex
        TimberUtil.d(TAG, "startIndex = $startIndex,endIndex = $endIndex")
        style.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(loginClickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return style
    }

    override fun initView() {
        // Neither outside touches nor the back key close the dialog; only the cancel button
        // dismisses it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setTextAndShow(configBean: ConfigBean) {
        // Reading vb here, before show(), creates the binding early. onCreate later sets this same
        // binding as content, so these settings stay in place.
        vb.btnYes.text = configBean.button_text
        //显示超链接
        //可以直接点击事件
        vb.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        try {
            vb.tvTitle.text = getSpanText(
                configBean.content,
                context.resources.getColor(R.color.color_A98EF6),
                1f,
                configBean.content_url
            )
        } catch (e: Exception) {
            // If styling fails, for example because content_url is missing from content, the
            // unstyled content is shown instead.
            vb.tvTitle.text = configBean.content
            e.printStackTrace()
        }
        // A transparent highlight hides the press highlight that LinkMovementMethod draws over the
        // tapped link.
        vb.tvTitle.highlightColor = context.resources.getColor(R.color.transparent)
        vb.btnYes.setOnClickListener {
            // Opens the same address as the inline link and leaves the dialog open.
            openBrowser(configBean.content_url)
        }
        vb.btnCancel.setOnClickListener {
            dismiss()
        }
        TimberUtil.d(TAG, "config = $configBean")
        show()
    }

    companion object {
        private const val TAG = "ConfigDialog"
    }
}
