/*
 * Enumerates two values, Surface and Texture, with no data or behaviour attached.
 */
package com.zalralio.main.compose.ui.page.main.chats

enum class SurfaceType {
    Surface,
    Texture,
}
