/*
 * Declares two constants for Google sign-in: a client ID and a timeout value.
 */
package com.zalralio.main.compose.utils

const val GOOGLE_LOGIN_TOKEN =
    "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
const val GOOGLE_LOGIN_TIMEOUT = 15000L
