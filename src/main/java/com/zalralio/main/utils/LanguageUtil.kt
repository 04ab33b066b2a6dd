/*
 * Two language readers: the backend id of the user's stored language, and the default locale's
 * toString form, such as "en_US".
 */
package com.zalralio.main.utils

import com.zalralio.main.bean.UserManager
import java.util.Locale

object LanguageUtil {

	/**
	 * 获取语言
	 */
	fun getLanguageParam(): String {
		return UserManager.language.backendId
	}

	fun getLocaleLanguage(): String {
		return Locale.getDefault().toString()
	}
}
