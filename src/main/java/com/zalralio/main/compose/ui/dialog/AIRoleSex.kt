/*
 * Two role categories; eventValue maps Girls to "Girls" and Guys to "Guy".
 */
package com.zalralio.main.compose.ui.dialog

enum class AIRoleSex {
    Girls,
    Guys,
    ;

    fun eventValue(): String {
        return when (this) {
            Girls -> "Girls"
            Guys -> "Guy"
        }
    }
}
