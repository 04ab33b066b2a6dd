/*
 * Reads the is_favorite key as an Int flag into isFavorite.
 */
package com.zalralio.main.bean

import com.squareup.moshi.Json

data class FavoriteRes(
    @Json(name = "is_favorite") val isFavorite: Int
)
