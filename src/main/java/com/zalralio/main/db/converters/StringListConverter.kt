/*
 * Lets Room keep a list of strings in one column as a JSON array string, such as ["a","b"], and
 * parse it back.
 */
package com.zalralio.main.db.converters

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class StringListConverter {

    @TypeConverter
    fun fromString(value: String?): List<String> {
        // A null column reads as an empty list, and a null list is stored as "[]", so null and
        // empty come back the same.
        if (value == null) return emptyList()
        return Json.decodeFromString(ListSerializer(String.serializer()), value)
    }

    @TypeConverter
    fun fromStringList(list: List<String>?): String {
        val safeList = list ?: emptyList()
        return Json.encodeToString(ListSerializer(String.serializer()), safeList)
    }
}
