/*
 * Gathers stateless app helpers: a location-enabled check, fixed legal page addresses, opening a
 * web address in a browser, the default locale language, and logging a purchase event to Firebase
 * Analytics. isGpsOpened combines the GPS and network provider flags with result, which picks a
 * check by SDK level. From API 28 that check is LocationManager.isLocationEnabled; below that it
 * is the secure setting listing allowed providers.
 */
package com.zalralio.main.utils

import registry.Registry
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.zalralio.main.bean.ConfirmOrderBean
import com.zalralio.main.config.Constant
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.Locale

object Utils {
    /**
     * Needs API 28 or higher, so callers must guard with an SDK check as result does.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun checkEnable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isLocationEnabled
    }

    /**
     * A null setting counts as enabled; otherwise any non-empty provider list, e.g. "gps,network",
     * counts as enabled.
     */
    private fun checkEnableGPS(context: Context): Boolean {
        (Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.LOCATION_PROVIDERS_ALLOWED
        ) ?: return true).run {
            val logger = Registry.logger
            logger.tag("provider")
            logger.log("checkEnableGPS: $this")
            return this != ""
        }
    }

    private fun result(context: Context): Boolean {
        // API 28 and up uses the system location switch; older levels fall back to the
        // allowed-providers setting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            checkEnable(context)
        } else {
            val logger = Registry.logger
            logger.tag("数据")
            // The provider setting is read twice, once for this log line and once for the returned
            // value.
            logger.log("result: ${checkEnableGPS(context)}")
            checkEnableGPS(context)
        }
    }

    val terms: String
        get() {
            return "https://www.chat-app.example/company/terms-of-service.html"
        }

    val privacy: String
        get() {
            return "https://www.chat-app.example/company/privacy-policy.html"
        }

    val eula: String
        get() {
            return "https://www.chat-app.example/company/license-agreement/"
        }

    val contactSupport: String
        get() {
            return ""
        }

    fun isGpsOpened(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True only if the GPS or network provider is on and the version-specific location check
        // also passes.
        return (gps || network) && result(context)
    }

    fun jumpUriToBrowser(context: Context, url: String) {
        var url = url
        if (url.startsWith("www.")) {
            url = "http://$url"
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(url)
        intent.data = uri
        // No new-task flag is added and no exception is caught here, so launch errors reach the
        // caller.
        context.startActivity(intent)
    }

    val localeLanguage: String
        get() {
            val locale = Locale.getDefault()
            // Gives only the language code of the default locale, e.g. "en", without the region.
            return locale.language
        }

    fun recordOrderSource(orderBean: ConfirmOrderBean, sku_id: String) {
        val now = System.currentTimeMillis()
        // Today's date in the yyyy-MM-dd pattern is sent as start_date. end_date, coupon, shipping
        // and tax are sent empty.
        val endDate = TimeUtils.long2Str(now, "yyyy-MM-dd", "")
        Firebase.analytics.logEvent("purchase") {
            param("affiliation", Constant.fromSite)
            param("coupon", "")
            param("currency", orderBean.currency_code)
            param("end_date", "")
            param("item_id", sku_id)
            param("item_name", orderBean.sku_name)
            param("shipping", "")
            param("start_date", endDate)
            param("tax", "")
            param("transaction_id", orderBean.order_no)
            param("value", orderBean.order_price.toDouble())
        }
    }
}
