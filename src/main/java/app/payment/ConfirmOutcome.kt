package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.animation.MultiParcelableCreator
import com.ellerix.membership.repository.ConfirmGooglePurchaseResult

/** The service has the purchase but has not confirmed it yet: ask again. */
object ConfirmSuccess : ConfirmGooglePurchaseResult {
    override fun describeContents(): Int = 0

    // One int, which the creator reads and drops.
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = MultiParcelableCreator(6) as Parcelable.Creator<ConfirmSuccess>
}

/** The service refused the purchase. */
object ConfirmFailure : ConfirmGooglePurchaseResult {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = MultiParcelableCreator(5) as Parcelable.Creator<ConfirmFailure>
}
