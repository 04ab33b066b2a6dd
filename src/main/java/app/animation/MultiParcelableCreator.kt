/*
 * Rebuilds Parcelable values from a Parcel, choosing the type by the kind given at construction.
 * Kinds 0–2 read zoom and gesture state, 3–4 read membership beans, and 5–6 return payment
 * singletons. Any other kind reads a nested purchase result. Each gesture and zoom type's CREATOR
 * is an instance of this class, so the read order here must match that type's writeToParcel.
 */
package app.animation

import android.os.Parcel
import android.os.Parcelable
import app.payment.ConfirmFailure
import app.payment.ConfirmPurchaseResult
import app.payment.ConfirmSuccess
import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.api.bean.GooglePurchaseBean

class MultiParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Kotlin evaluates arguments left to right, so each run of reads fills the constructor
     * parameters in the order they are listed.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> ContentPositionInfo(parcel.readLong(), parcel.readLong(), parcel.readLong())
            // For kinds 1 and 2, an int flag of 0 means the nested object is null. Any other value
            // means the nested creator reads the object from the current parcel position.
            1 -> SavedGestureState(
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else ContentPositionInfo.CREATOR.createFromParcel(parcel)
            )
            2 -> SavedZoomableState(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SavedGestureState.CREATOR.createFromParcel(parcel)
            )
            3 -> ConfirmResultBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
            4 -> GooglePurchaseBean(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // One int is read and ignored before the shared object is returned, which moves the
            // parcel position past it.
            5 -> {
                parcel.readInt()
                ConfirmFailure
            }
            6 -> {
                parcel.readInt()
                ConfirmSuccess
            }
            else -> ConfirmPurchaseResult(
                parcel.readParcelable<ConfirmResultBean>(ConfirmPurchaseResult::class.java.classLoader)!!
            )
        }
    }

    /**
     * Returns an array sized by the request, with the element type that createFromParcel produces
     * for the same kind.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ContentPositionInfo>(size)
        1 -> arrayOfNulls<SavedGestureState>(size)
        2 -> arrayOfNulls<SavedZoomableState>(size)
        3 -> arrayOfNulls<ConfirmResultBean>(size)
        4 -> arrayOfNulls<GooglePurchaseBean>(size)
        5 -> arrayOfNulls<ConfirmFailure>(size)
        6 -> arrayOfNulls<ConfirmSuccess>(size)
        else -> arrayOfNulls<ConfirmPurchaseResult>(size)
    }
}
