/*
 * Shows a purchase prompt that cannot be cancelled and reports analytics for it. The type code
 * from the caller selects one source-specific Purchase_pop_up event, after which an Open_up event
 * is always logged, the window is sized from the screen's shorter side, and the close and buy
 * buttons are wired. Only those two buttons dismiss it; buy logs two more events and runs the
 * gotoBuy callback before dismissing.
 */
package com.zalralio.main.view

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.zalralio.main.databinding.DialogRequirePurchaseBinding
import com.zalralio.main.utils.StatisticsUtil
import kotlin.math.roundToInt

class RequirePurchaseDialog(context: Context, val type: Int, private val gotoBuy: () -> Unit) :
    CPBaseDialog<DialogRequirePurchaseBinding>(context) {
    companion object {
        /**
         * NUMBER_OF_CHATS fills the unused code 4 and is matched as a type in initView just like
         * the TYPE_ constants.
         */
        const val NUMBER_OF_CHATS = 4
        const val TYPE_CHATS = 3
        const val TYPE_CREATE_AI_ROLE = 6  //创建ai
        const val TYPE_INSPIRATION = 1  //灵感提示词
        const val TYPE_PICTURE = 0  //大图 pro
        const val TYPE_VIDEO = 5  //视频 pro
        const val TYPE_VOICE = 2  // 声音试听
    }

    override val viewBinding: DialogRequirePurchaseBinding
        get() = DialogRequirePurchaseBinding.inflate(layoutInflater)

    override fun initView() {
        // TYPE_CREATE_AI_ROLE and any unlisted code match no branch, so for them only the Open_up
        // event below is sent.
        when (type) {
            TYPE_INSPIRATION -> {
                StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "Inspiration_prompt"))
            }
            TYPE_CHATS -> {
                StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "Number_of_chats"))
            }
            TYPE_VOICE -> {
                StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "Voice_audition"))
            }
            TYPE_PICTURE -> {
                StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "View_pictures"))
            }
            NUMBER_OF_CHATS -> {
                StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "number_of_chats"))
            }
            TYPE_VIDEO -> {
                StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "view videos"))
            }
        }
        StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "Open_up"))

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // 300 units of a 375-unit-wide design, scaled to the screen's shorter side
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        // On a 1080 x 2400 pixel screen, scale is 1080 / 375 = 2.88 and the width becomes 864
        // pixels, while the height wraps its content.
        val scale = minOf(displayMetrics.widthPixels, displayMetrics.heightPixels) / 375.0f
        applyWindowSetting((300f * scale).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        vb.ivClose.setOnClickListener {
            dismiss()
        }
        vb.tvBuy.setOnClickListener {
            // Both events are logged before gotoBuy runs, so they are recorded even if the
            // callback throws.
            StatisticsUtil.onEvent(context, "Purchase_pop_up", mapOf("Purchase_pop_up" to "Buy_now"))
            StatisticsUtil.onEvent(context, "Purchase_page", mapOf("Purchase_page" to "Purchase_pop-up"))
            gotoBuy.invoke()
            dismiss()
        }
    }


}
