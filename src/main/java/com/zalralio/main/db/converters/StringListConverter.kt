package com.zalralio.main.db.converters

import androidx.room.TypeConverter
import v2.d
import v2.v0_2
import w2.b

class StringListConverter {

    @TypeConverter
    fun fromString(value: String?): List<String> {
        if (value == null) return emptyList()
        @Suppress("UNCHECKED_CAST")
        return b.d.a(d(v0_2.a, 0), value) as List<String>
    }

    @TypeConverter
    fun fromStringList(list: List<String>?): String {
        val safeList = list ?: emptyList()
        return b.d.b(d(v0_2.a, 0), safeList)
    }
}
