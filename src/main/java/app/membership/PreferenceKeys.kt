/*
 * Declares the typed preference keys and the three named DataStore files that the membership code
 * uses. A key only finds a value inside the store it was written to. emailKey is used in both the
 * user and member stores, and each store keeps its own copy. A key's declared type (string or int)
 * must match the type stored under that name for reads to succeed. Renaming a key string or a file
 * name leaves values saved under the old one unreachable.
 */
package app.membership

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * These four keys are the ones saveUser writes and GetTokenLambda reads.
 */
val memberIdKey = stringPreferencesKey("member_id")
val emailKey = stringPreferencesKey("email")
val tokenKey = stringPreferencesKey("token")
val sourcesBrandIdKey = stringPreferencesKey("sourcesBrandID")
/**
 * Declaring the delegates at top level gives one DataStore per file name in the process; two
 * DataStores on the same file are not allowed.
 */
val Context.userPreferences: DataStore<Preferences> by preferencesDataStore(name = "memberShipUserPreferences")
val Context.memberPreferences: DataStore<Preferences> by preferencesDataStore(name = "memberShipMemberPreferences")
/**
 * Keys from here to memberCodeKey are written by saveMember into the member store.
 */
val idKey = stringPreferencesKey("id")
val lastNameKey = stringPreferencesKey("lastName")
val firstNameKey = stringPreferencesKey("firstName")
/**
 * saveMember writes 0 here when vipType is missing.
 */
val vipTypeKey = intPreferencesKey("vipType")
val skuIdKey = stringPreferencesKey("skuID")
val vipTypeOfProductKey = intPreferencesKey("vipTypeOfProduct")
val permissionIdKey = stringPreferencesKey("permissionID")
val buyUrlKey = stringPreferencesKey("buy_url")
val payChannelKey = stringPreferencesKey("payChannel")
val statusKey = intPreferencesKey("status")
val failureTimeKey = stringPreferencesKey("failureTime")
val failureTimeTextKey = stringPreferencesKey("failureTimeText")
val addressKey = stringPreferencesKey("address")
val genderKey = stringPreferencesKey("gender")
val genderCodeKey = stringPreferencesKey("genderCode")
val birthdayKey = stringPreferencesKey("birthday")
val countryKey = stringPreferencesKey("country")
val countryCodeKey = stringPreferencesKey("countryCode")
val noticeEmailKey = stringPreferencesKey("noticeEmail")
/**
 * This is an int key, unlike the string keys around it; saveMember stores 0 when the value is
 * missing.
 */
val modifiedNoticeEmailKey = intPreferencesKey("modifiedNoticeEmail")
val emailVerificationKey = stringPreferencesKey("emailVerification")
val facebookAccountKey = stringPreferencesKey("facebook_account")
val googleAccountKey = stringPreferencesKey("google_account")
val headPhotoKey = stringPreferencesKey("head_photo")
val memberCodeKey = stringPreferencesKey("member_code")

/** The guest's details (GuestInfoSaveAction), in a third file. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "memberShipGuestPreferences")
/**
 * The upper-case keys follow the guest store declaration and use snake_case names, unlike the
 * member keys.
 */
val GUEST_ID = stringPreferencesKey("guest_id")
val TOURISTS_CODE = stringPreferencesKey("tourists_code")
val SOFTWARE_CODE = stringPreferencesKey("software_code")
val VIP_TYPE = intPreferencesKey("vip_type")
val VIP_TYPE_OF_PRODUCT = intPreferencesKey("vip_type_of_product")
val PERMISSION_ID = stringPreferencesKey("permission_id")
val SKU_ID = stringPreferencesKey("sku_id")
/**
 * This key has the same name, "buy_url", as buyUrlKey. The two only point at the same entry when
 * used on the same store.
 */
val BUY_URL = stringPreferencesKey("buy_url")
val PAY_CHANNEL = stringPreferencesKey("pay_channel")
val PERMISSION_STATUS = intPreferencesKey("permission_status")
val FAILURE_TIME = stringPreferencesKey("failure_time")
val FAILURE_TIME_TEXT = stringPreferencesKey("failure_time_text")
