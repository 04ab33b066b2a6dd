/*
 * Parcelable record that pairs an order number with its Google purchase token, product id and
 * subscription flag.
 */
package com.ellerix.membership.api.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class GooglePurchaseBean(
    val isSubscribe: Boolean,

    val orderNo: String,

    val googleToken: String,

    val skuGoogleID: String,
) : Parcelable
