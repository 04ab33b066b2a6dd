package com.zalralio.main.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/**
 * DataStore extension property for app preferences
 */
val Context.appDataStore: DataStore<AppPrefs> by dataStore(
    fileName = "app_prefs.pb",
    serializer = AppPrefsSerializer
)

/**
 * Extension function for updating AppPrefs with immutable builder pattern;
 * a null receiver starts from a new builder
 */
fun AppPrefs?.update(block: AppPrefs.Builder.() -> Unit): AppPrefs {
    // Messages are immutable, so block edits a builder copy; the receiver is left unchanged and
    // block runs once on either branch.
    return this?.toBuilder()?.apply(block)?.build() ?: AppPrefs.newBuilder().apply(block).build()
}

/**
 * Extension function for updating AppSettings with immutable builder pattern;
 * a null receiver starts from a new builder
 */
fun AppSettings?.update(block: AppSettings.Builder.() -> Unit): AppSettings {
    return this?.toBuilder()?.apply(block)?.build() ?: AppSettings.newBuilder().apply(block).build()
}

/**
 * Extension function for updating VipInfo with immutable builder pattern;
 * a null receiver starts from a new builder
 */
fun VipInfo?.update(block: VipInfo.Builder.() -> Unit): VipInfo {
    return this?.toBuilder()?.apply(block)?.build() ?: VipInfo.newBuilder().apply(block).build()
}

/**
 * Extension function for updating AppSettings properties
 */
fun AppPrefs?.updateAppSettings(block: (AppSettings.Builder) -> Unit): AppPrefs {
    return update {
        // An unset appSettings reads as its default instance, not null, so block applies on top of
        // empty settings; other AppPrefs fields keep their values.
        appSettings = appSettings.update(block)
    }
}

/**
 * Extension function for updating VipInfo properties
 */
fun AppPrefs?.updateVipInfo(block: (VipInfo.Builder) -> Unit): AppPrefs {
    return update {
        vipInfo = vipInfo.update(block)
    }
}
