/*
 * Lets Room store the classification enum as its constant name text and read it back by that name.
 */
package com.zalralio.main.db.converters

import androidx.room.TypeConverter

class AiRoleClassifyConverter {
    @TypeConverter
    fun fromAiRoleClassify(aiRoleClassify: AiRoleClassify): String {
        return aiRoleClassify.name
    }

    @TypeConverter
    fun fromString(value: String): AiRoleClassify {
        // valueOf throws IllegalArgumentException when the text matches no constant name exactly.
        return AiRoleClassify.valueOf(value)
    }
}
