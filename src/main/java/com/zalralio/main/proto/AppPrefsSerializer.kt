/*
 * Adapts the protobuf-generated AppPrefs message to DataStore, parsing it from stored bytes and
 * writing it back as bytes.
 */
package com.zalralio.main.proto

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

object AppPrefsSerializer : Serializer<AppPrefs> {

    /**
     * DataStore returns this value when no stored data exists yet.
     */
    override val defaultValue: AppPrefs = AppPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AppPrefs {
        return AppPrefs.parseFrom(input)
    }

    override suspend fun writeTo(t: AppPrefs, output: OutputStream) = t.writeTo(output)

}
