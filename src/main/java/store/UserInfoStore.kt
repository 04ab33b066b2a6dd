package store

import com.tencent.mmkv.MMKV

/**
 * UserManager's key-value store of user settings, kept in the MMKV file "UserInfo". MMKV must be
 * initialized first (App.onCreate does it).
 */
class UserInfoStore {
    val prefs: MMKV = MMKV.mmkvWithID("UserInfo")

    // A null default reads as 0.
    fun getInt(key: String, defaultValue: Int?): Int = prefs.decodeInt(key, defaultValue ?: 0)

    fun putInt(key: String, value: Int) {
        prefs.encode(key, value)
    }

    fun getString(key: String, defaultValue: String?): String? = prefs.decodeString(key, defaultValue)

    fun putString(key: String, value: String) {
        prefs.encode(key, value)
    }
}
