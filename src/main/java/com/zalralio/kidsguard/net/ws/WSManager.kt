package com.zalralio.kidsguard.net.ws

/**
 * Fallback code when a websocket message has no usable payload or error code.
 */
const val UNKNOWN_WS_ERROR = -1L

const val GEN_IMAGE_ERROR_COINS_NOT_ENOUGH = 3L
