/*
 * Room entity for a voice row that is also marked for kotlinx serialization and implements
 * Parcelable by hand. This lets a voice be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the same thirteen fields in the same order and with the
 * same types. If one side is reordered without the other, every later field is read from the wrong
 * bytes.
 */
package com.zalralio.main.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Entity(tableName = "voice")
@Serializable
data class Voice(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "voice")
    val voice: String,
    @ColumnInfo(name = "show_name")
    val showName: String,
    @ColumnInfo(name = "avatar")
    val avatar: String,
    @ColumnInfo(name = "lang_id")
    val langId: Long,
    @ColumnInfo(name = "cate_id")
    val cateId: Long,
    @ColumnInfo(name = "sex")
    val sex: Int,
    @ColumnInfo(name = "advanced")
    val advanced: Int,
    @ColumnInfo(name = "recommended")
    val recommended: Int,
    @ColumnInfo(name = "category_name")
    val categoryName: String,
    @ColumnInfo(name = "default")
    val default: Int,
    @ColumnInfo(name = "age")
    val age: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Voice> {
            override fun createFromParcel(source: Parcel): Voice {
                // Arguments are positional in constructor order. Each readString result is
                // asserted non-null, so a parcel carrying a null string throws a
                // NullPointerException.
                return Voice(
                    source.readLong(), source.readInt(), source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readLong(), source.readLong(),
                    source.readInt(), source.readInt(), source.readInt(),
                    source.readString()!!, source.readInt(), source.readInt()
                )
            }

            // The platform fills the returned null-filled array itself.
            override fun newArray(size: Int): Array<Voice?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(type)
        dest.writeString(voice)
        dest.writeString(showName)
        dest.writeString(avatar)
        dest.writeLong(langId)
        dest.writeLong(cateId)
        dest.writeInt(sex)
        dest.writeInt(advanced)
        dest.writeInt(recommended)
        dest.writeString(categoryName)
        dest.writeInt(default)
        dest.writeInt(age)
    }

}
