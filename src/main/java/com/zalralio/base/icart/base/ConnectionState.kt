/*
 * Connection stages reported through the IPlay connection callback.
 */
package com.zalralio.base.icart.base

enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    CLOSED
}
