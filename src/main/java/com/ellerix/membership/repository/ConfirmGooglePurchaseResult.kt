package com.ellerix.membership.repository

import android.os.Parcelable

/** The outcome of confirming a Google Play purchase with the order service. */
interface ConfirmGooglePurchaseResult : Parcelable
