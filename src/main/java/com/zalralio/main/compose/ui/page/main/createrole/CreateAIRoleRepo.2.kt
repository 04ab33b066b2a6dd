package com.zalralio.main.compose.ui.page.main.createrole

import com.zalralio.main.compose.ui.dialog.AIRoleSex

/**
 * Maps to the numeric gender code: Guys is 1, Girls is 2.
 */
fun AIRoleSex.toGender(): Int {
    return when (this) {
        AIRoleSex.Guys -> 1
        AIRoleSex.Girls -> 2
    }
}
