/*
 * Saves zoomable state as an auto-apply flag plus an optional SavedGestureState, in the order that
 * MultiParcelableCreator kind 2 reads them back.
 */
package app.animation

import android.os.Parcel
import android.os.Parcelable

data class SavedZoomableState(
    val autoApplyTransformations: Boolean,
    val gestureState: SavedGestureState?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (autoApplyTransformations) 1 else 0)
        // Null is written as a 0 flag alone. Otherwise a 1 flag is followed by the nested gesture
        // state's own fields.
        if (gestureState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gestureState.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SavedZoomableState> =
            MultiParcelableCreator(2) as Parcelable.Creator<SavedZoomableState>
    }
}
