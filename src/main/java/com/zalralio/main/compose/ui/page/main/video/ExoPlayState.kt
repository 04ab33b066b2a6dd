/*
 * Represents video player states as a sealed set of Parcelable values, so a state can be written
 * to a Parcel and read back. Six stateless singletons each write one int and restore by returning
 * the same object, while Error keeps only a reduced form of its PlaybackException. Each type's
 * static CREATOR does the reading and must consume exactly what its writeToParcel produced, in the
 * same order.
 */
package com.zalralio.main.compose.ui.page.main.video

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.PlaybackException

/**
 * Playback states that can be saved into a Parcel. Each singleton writes one int marker, and Error
 * writes its exception's message and error code, so every writeToParcel must match its
 * createFromParcel exactly.
 */
sealed interface ExoPlayState : Parcelable {
    /**
     * Because this is an object, reading it back returns the same instance, so identity checks
     * against Idle still hold after a round trip.
     */
    data object Idle : ExoPlayState {
        /**
         * Zero means the parcel carries no file descriptors; every state here returns the same
         * value.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 is identical for every singleton, so it does not identify the state; the
            // CREATOR the reader picks decides which object comes back.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                parcel.readInt() // consume the marker
                return Idle
            }

            // The array starts filled with nulls, one slot per requested element.
            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Buffering : ExoPlayState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same one-int layout as Idle, so the matching read below also takes exactly one int.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Buffering> = object : Parcelable.Creator<Buffering> {
            override fun createFromParcel(parcel: Parcel): Buffering {
                parcel.readInt() // consume the marker
                return Buffering
            }

            override fun newArray(size: Int): Array<Buffering?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Loading : ExoPlayState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt() // consume the marker
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Finished : ExoPlayState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Finished> = object : Parcelable.Creator<Finished> {
            override fun createFromParcel(parcel: Parcel): Finished {
                parcel.readInt() // consume the marker
                return Finished
            }

            override fun newArray(size: Int): Array<Finished?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Playing : ExoPlayState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Playing> = object : Parcelable.Creator<Playing> {
            override fun createFromParcel(parcel: Parcel): Playing {
                parcel.readInt() // consume the marker
                return Playing
            }

            override fun newArray(size: Int): Array<Playing?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Paused : ExoPlayState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Paused> = object : Parcelable.Creator<Paused> {
            override fun createFromParcel(parcel: Parcel): Paused {
                parcel.readInt() // consume the marker
                return Paused
            }

            override fun newArray(size: Int): Array<Paused?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the singletons, each Error holds its own exception, so restoring one creates a new
     * instance rather than returning a shared one.
     */
    data class Error(val error: PlaybackException) : ExoPlayState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the message and error code are written, since the cause may not be serializable.
            dest.writeString(error.message)
            // The string is written before the int, and createFromParcel reads them in that same
            // order; swapping either side would misread the data.
            dest.writeInt(error.errorCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    // Reads the same message and error code that writeToParcel wrote.
                    val message = parcel.readString()
                    val errorCode = parcel.readInt()
                    // The restored exception always has a null cause, and a null message reads
                    // back as null. For example, message "boom" with code 42 comes back as a new
                    // PlaybackException with message "boom", code 42 and no cause.
                    return Error(PlaybackException(message, null, errorCode))
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
