/*
 * Saves the gesture part of zoom state: a user offset and centroid packed as Longs, a Float zoom,
 * and an optional ContentPositionInfo. It writes them to a Parcel in the order that
 * MultiParcelableCreator kind 1 reads them back.
 */
package app.animation

import android.os.Parcel
import android.os.Parcelable

data class SavedGestureState(
    val userOffset: Long,
    val userZoom: Float,
    val centroid: Long,
    val contentPositionInfo: ContentPositionInfo?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userOffset)
        parcel.writeFloat(userZoom)
        parcel.writeLong(centroid)
        // A 0 or 1 flag comes before the nested object so the reader can tell null apart from a
        // value. When the value is present, it is written inline right after the flag.
        if (contentPositionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentPositionInfo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SavedGestureState> =
            MultiParcelableCreator(1) as Parcelable.Creator<SavedGestureState>
    }
}
