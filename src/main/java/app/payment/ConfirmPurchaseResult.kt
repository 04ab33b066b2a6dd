/*
 * Carries a ConfirmResultBean as a Parcelable purchase-confirmation result: writing puts only the
 * bean into the parcel, and CREATOR comes from the shared MultiParcelableCreator.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.animation.MultiParcelableCreator
import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.repository.ConfirmGooglePurchaseResult

class ConfirmPurchaseResult(val confirmResult: ConfirmResultBean) :
    ConfirmGooglePurchaseResult {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Or-ing with 0 leaves flags as passed, so the bean is written with the caller's flags.
        out.writeParcelable(confirmResult, flags or 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = MultiParcelableCreator(7) as Parcelable.Creator<ConfirmPurchaseResult>
    }
}
