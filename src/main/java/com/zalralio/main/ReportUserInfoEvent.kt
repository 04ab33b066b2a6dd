/*
 * Sealed event type whose only case marks a successful login.
 */
package com.zalralio.main

sealed interface ReportUserInfoEvent {
    data object LoginSuccess : ReportUserInfoEvent
}
