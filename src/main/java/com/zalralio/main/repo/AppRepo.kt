/*
 * Runs two network calls through runHttp: version info in the current language, and user feedback
 * sent as an event.
 */
package com.zalralio.main.repo

import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.App
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.utils.LanguageUtil

class AppRepo : BaseZalraLioRepo() {
    suspend fun getVersionInfo() = runHttp {
        val languageParam = LanguageUtil.getLanguageParam()
        dtApi.getVersionInfo("200553", languageParam).data
    }

    suspend fun submitFeedback(
        email: String,
        title: String,
        content: String
    ) = runHttp {
        val api = Membership.membershipClient.dbHelper
        // The app name gets "android" appended with no space, so "Foo" is sent as "Fooandroid".
        api.uploadEvents(

            email, title, content,
            App.instance.getString(R.string.app_name)+"android",
            "feedback"


        )
    }

}
