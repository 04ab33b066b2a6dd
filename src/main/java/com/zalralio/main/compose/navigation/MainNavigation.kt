/*
 * Builds the app's navigation graph. MainNavigation hosts a NavHost that starts at MainRoute.Main
 * and passes its builder to buildNavGraph, which registers one animated destination per MainRoute
 * subtype. The Main page gets a remembered navigate callback. Every other destination is built
 * from a class that receives the shared NavHostController. Four account-binding routes carry a
 * BindAccountBean argument, so they register a type map that links that Kotlin type to the JSON
 * NavType defined here, which stores the bean as a string in the Bundle. navigateToRoute and
 * applyNavigateOptions apply the same single-top rule as the Main page callback.
 */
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
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.ui.page.main.MainPage
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

// Passes a BindAccountBean between destinations as a JSON string.
val bindAccountBean = object : NavType<BindAccountBean>(isNullableAllowed = true) {
    // Reads the stored string and decodes it. A missing key gives null, which isNullableAllowed
    // permits.
    override fun get(bundle: Bundle, key: String): BindAccountBean? =
        bundle.getString(key)?.let { parseValue(it) }

    // Malformed or mismatched JSON makes decodeFromString throw, and nothing here catches it.
    override fun parseValue(value: String): BindAccountBean =
        Json.decodeFromString(BindAccountBean.serializer(), value)

    override fun put(
        bundle: Bundle,
        key: String,
        value: BindAccountBean
    ) {
        // put and get must use the same storage form, a String under the same key, or get would
        // find nothing.
        bundle.putString(key, serializeAsValue(value))
    }

    // Must stay the inverse of parseValue, so that a bean written here decodes back to an equal
    // bean.
    override fun serializeAsValue(value: BindAccountBean): String =
        Json.encodeToString(BindAccountBean.serializer(), value)

}

@Composable
fun MainNavigation(navController: NavHostController = rememberNavController()) {
    NavHost(
        navController = navController,
        startDestination = MainRoute.Main
    ) {
        // Inside the NavHost lambda, this is the NavGraphBuilder, so registration goes through
        // buildNavGraph.
        buildNavGraph(navController, this)
    }
}

private fun buildNavGraph(
    navController: NavHostController,
    builder: NavGraphBuilder
) {
    builder.animComposable<MainRoute.Main> {
        // Keyed on navController, so MainPage keeps the same callback across recompositions until
        // the controller changes.
        val onNavTo = remember(navController) {
            { route: MainRoute ->
                navController.navigate(route) {
                    // If RoleDetail is already on top of the back stack, it is reused rather than
                    // pushed again. Other routes add a new entry on each call.
                    if (route is MainRoute.RoleDetail) {
                        launchSingleTop = true
                    }
                }
            }
        }
        MainPage(onNavTo)
    }
    // Every other route is drawn by its destination class, which holds that page's callbacks and
    // result hand-offs.
    builder.animComposable<MainRoute.Chat> { ChatDestination(navController)(this, it) }
    builder.animComposable<MainRoute.ZoomImage> { ZoomImageDestination(navController)(this, it) }
    builder.animComposable<MainRoute.VideoPlay> { VideoPlayDestination(navController)(this, it) }
    builder.animComposable<MainRoute.RoleDetail> { MainNavigationRoleDetailContent(navController)(this, it) }
    builder.animComposable<MainRoute.Mine> { MainNavigationMineContent(navController)(this, it) }
    builder.animComposable<MainRoute.Login> { MainNavigationLoginContent(navController)(this, it) }
    builder.animComposable<MainRoute.SignUp> { MainNavigationAnimContent8(navController)(this, it) }
    builder.animComposable<MainRoute.Product> { MainNavigationAnimContent9(navController)(this, it) }
    builder.animComposable<MainRoute.Language> { MainNavigationLanguageEntry(navController)(this, it) }
    builder.animComposable<MainRoute.MyOrder> { MainNavigationOrderEntry(navController)(this, it) }
    builder.animComposable<MainRoute.GooglePaySuccess> { MainNavigationPurchaseSuccessEntry(navController)(this, it) }
    builder.animComposable<MainRoute.AboutMe> { MainNavigationAboutEntry(navController)(this, it) }
    builder.animComposable<MainRoute.Feedback> { MainNavigationFeedbackEntry(navController)(this, it) }

    // Shared by the four routes below whose argument is a BindAccountBean. It tells Navigation to
    // encode and decode that argument with bindAccountBean.
    val bindAccountTypeMap = mapOf(typeOf<BindAccountBean>() to bindAccountBean)
    builder.animComposable<MainRoute.BindEmail>(typeMap = bindAccountTypeMap) {
        MainNavigationBindEmailEntry(navController)(this, it)
    }
    builder.animComposable<MainRoute.CheckPassword>(typeMap = bindAccountTypeMap) {
        MainNavigationCheckPasswordEntry(navController)(this, it)
    }
    builder.animComposable<MainRoute.BindAnotherEmail>(typeMap = bindAccountTypeMap) {
        BindAnotherEmailDestination(navController)(this, it)
    }
    builder.animComposable<MainRoute.CreateAccount>(typeMap = bindAccountTypeMap) {
        CreateAccountDestination(navController)(this, it)
    }
    builder.animComposable<MainRoute.Report> { ReportDestination(navController)(this, it) }
    builder.animComposable<MainRoute.UserInfo> { UserInfoDestination(navController)(this, it) }
    builder.animComposable<MainRoute.ChangeAccountInfo> { ChangeUserInfoDestination(navController)(this, it) }
    builder.animComposable<MainRoute.ForgetPassword> { ForgetPasswordRoute(navController)(this, it) }
    builder.animComposable<MainRoute.CreateAIRole> { CreateAIRoleRoute(navController)(this, it) }
    builder.animComposable<MainRoute.SelectVoice> { SelectVoiceRoute(navController)(this, it) }
    builder.animComposable<MainRoute.MyAssets> { MineAssetsRouteEntry(navController)(this, it) }
    builder.animComposable<MainRoute.AIGenerationImage> { AIGenerationImageDestination(navController)(this, it) }
    builder.animComposable<MainRoute.AIGenerationImageResult> { AIImageResultDestination(navController)(this, it) }
}

/**
 * Navigates to the route and lets applyNavigateOptions pick any per-route options.
 */
private fun navigateToRoute(navController: NavHostController, route: MainRoute) {
    navController.navigate(route) {
        applyNavigateOptions(route, this)
    }
}


private fun applyNavigateOptions(route: MainRoute, navOptionsBuilder: NavOptionsBuilder) {
    // Only RoleDetail gets an option. Every other route keeps the defaults.
    when (route) {
        is MainRoute.RoleDetail -> {
            navOptionsBuilder.launchSingleTop = true
        }

        else -> Unit
    }
}
