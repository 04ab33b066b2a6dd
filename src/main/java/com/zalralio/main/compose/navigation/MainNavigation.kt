package com.zalralio.main.compose.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.ui.page.main.MainPage
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

// Passes a BindAccountBean between destinations as a JSON string.
val bindAccountBean = object : NavType<BindAccountBean>(isNullableAllowed = true) {
    // Returns null when the key is absent, which isNullableAllowed permits.
    override fun get(bundle: Bundle, key: String): BindAccountBean? =
        bundle.getString(key)?.let { parseValue(it) }

    // Throws a serialization exception on malformed JSON or JSON that does not match
    // BindAccountBean's fields.
    override fun parseValue(value: String): BindAccountBean =
        Json.decodeFromString(BindAccountBean.serializer(), value)

    override fun put(
        bundle: Bundle,
        key: String,
        value: BindAccountBean
    ) {
        // Stored as a JSON string rather than a Parcelable, so get and parseValue share one
        // decoding path.
        bundle.putString(key, serializeAsValue(value))
    }

    // Must produce exactly what parseValue reads back. put and the route string both go through
    // this, so the bean round-trips through the same Json instance.
    override fun serializeAsValue(value: BindAccountBean): String =
        Json.encodeToString(BindAccountBean.serializer(), value)

}

@Composable
fun MainNavigation(navController: NavHostController = rememberNavController()) {
    NavHost(
        navController = navController,
        startDestination = MainRoute.Main
    ) {
        buildNavGraph(navController, this)
    }
}

private fun buildNavGraph(
    navController: NavHostController,
    builder: NavGraphBuilder
) {
    // Start destination, so it is the bottom of the back stack unless something is pushed over it.
    builder.animComposable<MainRoute.Main> {
        // Keyed on navController, so MainPage gets the same lambda across recompositions and a new
        // one only if the controller changes.
        val onNavTo = remember(navController) {
            { route: MainRoute ->
                navController.navigate(route) {
                    // Keep in step with applyNavigateOptions. Opening RoleDetail while it is
                    // already on top reuses that entry instead of stacking a second copy.
                    if (route is MainRoute.RoleDetail) {
                        launchSingleTop = true
                    }
                }
            }
        }
        MainPage(onNavTo)
    }
    builder.animComposable<MainRoute.Chat> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.Chat>()
        ChatPage(
            onNavBack = { navController.safeNavigateUp() },
            onNavTo = { navigateToRoute(navController, it) },
            params = route
        )
    }
    builder.animComposable<MainRoute.ZoomImage> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.ZoomImage>()
        ZoomImagePage(
            imageUrl = route.imageUrl,
            imageList = route.imageList,
            returnResultToPrevious = {
                navController.previousBackStackEntry?.savedStateHandle?.set(route.confirmKey, it)
                navController.safeNavigateUp()
            }
        )
    }
    builder.animComposable<MainRoute.VideoPlay> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.VideoPlay>()
        VideoPage(
            videoPath = route.videoPath,
            onNavBack = { navController.safeNavigateUp() }
        )
    }

    builder.animComposable<MainRoute.RoleDetail> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.RoleDetail>()
        RoleDetailPage(
            characterId = route.characterId,
            onNavBack  = { navController.safeNavigateUp() }
        )
    }

    builder.animComposable<MainRoute.Mine> {
        MinePage(
            onNavTo = {  navigateToRoute(navController, it) }
        )
    }

    builder.animComposable<MainRoute.Login> {
        LoginPage(
            onNavTo = {
                navigateToRoute(navController, it)
            },
            onNavBack = {
                navController.safeNavigateUp()
            },
            onToMain = {
                navigateToRoute(navController, MainRoute.Main)
            }
        )
    }

    builder.animComposable<MainRoute.SignUp> {
        SignUpPage()
    }

    builder.animComposable<MainRoute.Product> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.Product>()
        ProductPage(
            productInfo = route.productInfo
        )
    }

    builder.animComposable<MainRoute.Language> {
        LanguagePage()
    }

    builder.animComposable<MainRoute.MyOrder> {
        MyOrderPage()
    }

    builder.animComposable<MainRoute.GooglePaySuccess> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.GooglePaySuccess>()
        GooglePaySuccessPage(route)
    }

    builder.animComposable<MainRoute.AboutMe> {
        AboutMePage(
            onNavTo = { navigateToRoute(navController, it) }
        )
    }

    builder.animComposable<MainRoute.Feedback> {
        FeedBackPage()
    }

    // Type-safe routes only handle built-in argument types. Every destination whose route holds a
    // BindAccountBean must register this NavType, or building or reading the route fails.
    builder.animComposable<MainRoute.BindEmail>(
        typeMap = mapOf(
            typeOf<BindAccountBean>() to bindAccountBean
        )
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.BindEmail>()
        BindEmailPage(
            onNavTo = { navigateToRoute(navController, it) },
            bindAccountBean = route.bindAccountBean
        )
    }

    builder.animComposable<MainRoute.CheckPassword>(
        typeMap = mapOf(
            typeOf<BindAccountBean>() to bindAccountBean
        )
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.CheckPassword>()
        CheckPasswordPage(
            onNavTo = { navigateToRoute(navController, it) },
            bindAccountBean = route.bindAccountBean
        )
    }

    builder.animComposable<MainRoute.BindAnotherEmail>(
        typeMap = mapOf(
            typeOf<BindAccountBean>() to bindAccountBean
        )
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.BindAnotherEmail>()
        BindAnotherEmailPage(
            bindAccountBean = route.bindAccountBean,
            onNavBack = { navController.safeNavigateUp() },
            onNavTo = { navigateToRoute(navController, it) }
        )
    }

    builder.animComposable<MainRoute.Report> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.Report>()
        ReportPage(route)
    }
    builder.animComposable<MainRoute.CreateAccount>(
        typeMap = mapOf(
            typeOf<BindAccountBean>() to bindAccountBean
        )
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.CreateAccount>()
        CreateAccountPage(
            bindAccountBean = route.bindAccountBean,
            onNavTo = { navigateToRoute(navController, it) },
        )
    }

    builder.animComposable<MainRoute.UserInfo> { backStackEntry ->
        UserInfoPage(
            onNavTo = { navigateToRoute(navController, it) },
        )
    }

    builder.animComposable<MainRoute.ChangeAccountInfo> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.ChangeAccountInfo>()
        ChangeAccountInfoPage(
            onNavBack = { navController.safeNavigateBackStack() },
            userName = route.userName,
            gender = route.gender,
            day = route.day,
            month = route.month,
            year = route.year
        )
    }

    builder.animComposable<MainRoute.ForgetPassword> {
        ForgetPasswordPage(
            onNavBack = { navController.safeNavigateUp() }
        )
    }

    builder.animComposable<MainRoute.CreateAIRole> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.CreateAIRole>()
        CreateAIRolePage(
            onNavTo = { navigateToRoute(navController, it) },
            onNavBack = { navController.safeNavigateBackStack() },
            refresh = route.from,
            characterId = route.characterId
        )
    }


    builder.animComposable<MainRoute.SelectVoice> { backStackEntry ->
        val route = backStackEntry.toRoute<MainRoute.SelectVoice>()
        SelectVoicePage(
            characterId = route.characterId,
            onNavBack = { navController.safeNavigateUp() },
            onNavTo = { navigateToRoute(navController, it) },
            refresh = route.refresh
        )
    }

    builder.animComposable<MainRoute.MyAssets> { backStackEntry ->
        MyAssetsPage(
            onNavTo = { navigateToRoute(navController, it) },
            onNavBack = { navController.safeNavigateUp() }
        )
    }

    builder.animComposable<MainRoute.AIGenerationImage> { backStackEntry ->
        AIGenerationImagePage(
            onNavTo = { navigateToRoute(navController, it) },
            onNavBack = { navController.safeNavigateUp() }
        )
    }

    builder.animComposable<MainRoute.AIGenerationImageResult> { backStackEntry ->
        AIGenerationImageResultPage(
            onNavBack = { navController.safeNavigateUp() }
        )
    }

}

/**
 * All pages other than MainPage navigate through here, so per-route options live in one place.
 */
private fun navigateToRoute(navController: NavHostController, route: MainRoute) {
    navController.navigate(route) {
        applyNavigateOptions(route, this)
    }
}


private fun applyNavigateOptions(route: MainRoute, navOptionsBuilder: NavOptionsBuilder) {
    // Only RoleDetail gets options. Every other route uses the default behaviour and pushes a new
    // entry even when the same destination is already on top.
    when (route) {
        is MainRoute.RoleDetail -> {
            navOptionsBuilder.launchSingleTop = true
        }

        else -> Unit
    }
}
