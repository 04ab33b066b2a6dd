/*
 * Holds three Long values for a viewport's size, the content offset at its center and the final
 * zoom, and writes them to a Parcel in that order. Reading goes through MultiParcelableCreator
 * kind 0.
 */
package app.animation

import android.os.Parcel
import android.os.Parcelable

data class ContentPositionInfo(
    val viewportSize: Long,
    val contentOffsetAtViewportCenter: Long,
    val finalZoomFactor: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the three readLong calls of MultiParcelableCreator kind 0, or the
     * fields will be swapped when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(viewportSize)
        parcel.writeLong(contentOffsetAtViewportCenter)
        parcel.writeLong(finalZoomFactor)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContentPositionInfo> =
            MultiParcelableCreator(0) as Parcelable.Creator<ContentPositionInfo>
    }
}
