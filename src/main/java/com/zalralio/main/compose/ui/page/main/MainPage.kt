/*
 * Builds the app's main screen: a four-page pager shown through DTNavigationBarScaffold, plus an
 * extra bar item that starts role creation. The scaffold passes a page index, and the when block
 * maps it to the home, chats, explore or mine content. Page callbacks either scroll the pager or
 * hand a MainRoute up through navigate. onCreateRoleClick decides what role creation does and
 * shares one MutableState with the bottom sheet shown below. HandleEvent collects login-invalid
 * events while the page is composed and sends each kind to the login route.
 */
package com.zalralio.main.compose.ui.page.main

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.zalralio.main.LoginInvalidEvent
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.components.DTNavigationBarScaffold
import com.zalralio.main.compose.ui.components.DTNavigationItemData
import com.zalralio.main.compose.ui.components.SelectableDrawable
import com.zalralio.main.compose.ui.dialog.CreateAIRoleBottomSheet
import com.zalralio.main.compose.ui.page.explore.ExploreModuleScreen
import com.zalralio.main.compose.ui.page.main.chats.ChatsModulePage
import com.zalralio.main.compose.ui.page.main.home.HomeModulePage
import com.zalralio.main.compose.ui.page.main.home.PrivacyAgreementDialog
import com.zalralio.main.compose.ui.page.main.mine.MineRoute
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.view.RequirePurchaseDialog
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Composable
fun MainPage(
    navigate: (MainRoute) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one list across recompositions, so the pager count and the bar items stay
    // stable.
    val items =
        remember { getMainPageNavigationData() }
    // The page count comes from the list size, so the four items give indices 0 to 3, matching the
    // when branches below; an added item with no branch would render nothing.
    val pagerState = rememberPagerState { items.count() }
    val coroutineScope = rememberCoroutineScope()
    val moreNavigationData = remember {
        // Id 4 differs from every page id (0 to 3), and the same drawable is used for both states,
        // so this item looks the same whether selected or not.
        DTNavigationItemData(4L, SelectableDrawable(R.drawable.ic_add_role, R.drawable.ic_add_role))
    }
    // This flag is owned here; onCreateRoleClick sets it to true, and the sheet's callbacks below
    // set it back to false.
    val showCreateRoleSheet = remember { mutableStateOf(false) }
    val showCreateRoleBottomSheet = {
        onCreateRoleClick(navigate, context = context, showCreateRoleSheet)
    }
    DTNavigationBarScaffold(
        pagerState = pagerState,
        navigationItemData = items,
        moreNavigationItemData = moreNavigationData,
        onCreateRole = showCreateRoleBottomSheet,
    ) { pageIndex ->
        when (pageIndex) {
            0 -> HomeModulePage(
                navigate,
                {
                    // Index 3 is the mine page in getMainPageNavigationData, so this callback
                    // jumps there.
                    coroutineScope.launch { pagerState.scrollToPage(3) }
                },
                showCreateRoleBottomSheet,
            )

            1 -> ChatsModulePage(
                {
                    // Index 2 is the explore page.
                    coroutineScope.launch { pagerState.scrollToPage(2) }
                },
                navigate,
            )

            2 -> {
                ExploreModuleScreen(onRoleClick = { roleId->
                    navigate(MainRoute.RoleDetail(roleId))
                })
            }

            3 -> MineRoute(
                onEnterUserInfo = {
                    navigate(MainRoute.UserInfo)
                },
                onLogin = {
                    navigate(MainRoute.Login)
                },
                onSignUp = {
                    navigate(MainRoute.SignUp)
                },
                onEnterProduct = {
                    navigate(MainRoute.Product)
                },
                onNavigate = navigate,
            )
        }
    }
    PrivacyAgreementDialog()
    if (showCreateRoleSheet.value) {
        // Both callbacks clear the flag, so the sheet leaves composition; a pick is also reported
        // as a Create_role event before navigating with the chosen sex.
        CreateAIRoleBottomSheet(
            onDismiss = { showCreateRoleSheet.value = false },
            onSexSelected = { sex ->
                showCreateRoleSheet.value = false
                ReportEventUtils.onEvent("Create_role", mapOf("Create_role" to sex.eventValue()))
                navigate(MainRoute.CreateAIRole(sex))
            },
        )
    }
    // All three event kinds lead to the same login route; only HandleEvent tells them apart.
    HandleEvent(
        authState = Membership.loginInvalidEvent,
        onLoginInvalid = { navigate(MainRoute.Login) },
        onLoginOutByChangePassword = { navigate(MainRoute.Login) },
        onLoginOutByOther = { navigate(MainRoute.Login) },
    )
}

private fun onCreateRoleClick(
    navigate: (MainRoute) -> Unit,
    context: Context,
    showCreateRoleSheet: MutableState<Boolean>,
) {
    // The branches are checked in order, so a logged-out user goes to login and never sees the
    // purchase dialog, even if they also cannot create a role.
    when {
        !Membership.isLogin() -> {
            navigate(MainRoute.Login)
        }

        !UserManager.canCreateAIRole() -> {
            // The 6 is passed to the dialog unchanged; its confirm lambda opens the product route.
            RequirePurchaseDialog(context, 6) {
                navigate(MainRoute.Product)
            }.show()
        }

        else -> {
            showCreateRoleSheet.value = true
        }
    }
}

/**
 * Each id equals the item's list position, and that position is the pager index MainPage switches
 * on.
 */
fun getMainPageNavigationData(): List<DTNavigationItemData> {
    return listOf(
        DTNavigationItemData(
            id = 0,
            icon = SelectableDrawable(
                selected = R.drawable.ic_home_selected,
                unselected = R.drawable.ic_home_unselected,
            ),
        ),
        DTNavigationItemData(
            id = 1,
            icon = SelectableDrawable(
                selected = R.drawable.ic_chats_selected,
                unselected = R.drawable.ic_chats_unselected,
            ),
        ),
        DTNavigationItemData(
            id = 2,
            icon = SelectableDrawable(
                selected = R.drawable.ic_explore_selected,
                unselected = R.drawable.ic_explore_unselected,
            ),
        ),
        DTNavigationItemData(
            id = 3,
            icon = SelectableDrawable(
                selected = R.drawable.ic_my_selected,
                unselected = R.drawable.ic_my_unselected,
            ),
        ),
    )
}

@Composable
private fun HandleEvent(
    authState: SharedFlow<LoginInvalidEvent>,
    onLoginInvalid: () -> Unit,
    onLoginOutByChangePassword: () -> Unit,
    onLoginOutByOther: () -> Unit,
) {
    val context = LocalContext.current
    // The effect is keyed on authState, so collection restarts only if a different flow is passed;
    // the block collects Membership.loginInvalidEvent, the same flow MainPage passes in.
    LaunchedEffect(authState) {
        // collect suspends here and ends only when the effect leaves composition.
        Membership.loginInvalidEvent.collect { event ->
            when (event) {
                LoginInvalidEvent.LoginInvalid -> {
                    onLoginInvalid()
                    // The callback runs before the toast, and the toast uses the context captured
                    // during composition.
                    Toast.makeText(context, context.getString(R.string.logout_out_toast), Toast.LENGTH_SHORT).show()
                }

                LoginInvalidEvent.LoginOutByChangePassword -> {
                    onLoginOutByChangePassword()
                    Toast.makeText(context, context.getString(R.string.logout_out_toast), Toast.LENGTH_SHORT).show()
                }

                LoginInvalidEvent.LoginOutByOther -> {
                    onLoginOutByOther()
                    Toast.makeText(context, context.getString(R.string.logout_out_toast), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
