/*
 * Sends a trimmed prompt to the text moderation endpoint via runHttp and returns its data only
 * when the response code is 200; anything else gives null.
 */
package com.zalralio.main.utils

import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.api.zalraLioApi
import com.zalralio.main.bean.TextModerationBean
import com.zalralio.main.config.TimberUtil

class PromptUtils {
    companion object {

        private const val TAG = "PromptUtils"

        /**
         * 检查敏感词
         */
        suspend fun checkSensitive(prompt: String?): TextModerationBean? {
            // Blank or null prompts return null without any request.
            if (prompt.isNullOrBlank()) return null

            val response = runHttp {
                zalraLioApi.checkSensitive(prompt.trim())
            }
            if (response?.code == 200) {
                TimberUtil.d(TAG, "textModerationBean = ${response.data}")
                return response.data
            }
            return null
        }
    }
}
