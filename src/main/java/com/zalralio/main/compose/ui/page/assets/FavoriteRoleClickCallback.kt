/*
 * Passes each clicked role id unchanged to the wrapped callback.
 */
package com.zalralio.main.compose.ui.page.assets

internal class FavoriteRoleClickCallback(
    private val onClickRole: (Long) -> Unit
) : (Long) -> Unit {
    override fun invoke(roleId: Long) {
        onClickRole(roleId)
    }
}
