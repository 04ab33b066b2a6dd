/*
 * Builds the account tab as a Compose screen. MineRoute reads the member and user flows from
 * MineViewModel, builds the browser callbacks for terms and privacy, and passes plain values to
 * the stateless MineScreen. MineScreen stacks the user header, the VIP card and a scrolling list
 * of rows. A null user selects the logged-out layout, with its own background and tappable login
 * and sign-up text; a null member hides the member-only rows and makes the avatar and name
 * unclickable. UserState and VipState each call viewModel() themselves, so they share MineRoute's
 * view model only when MineRoute's default argument is used.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalralio.main.R
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.theme.white5
import com.zalralio.main.compose.theme.white50
import com.zalralio.main.compose.ui.components.LocalDTNavigationBarHeight
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.compose.utils.ChildDesign
import com.zalralio.main.compose.utils.toAnnotatedStringParameters
import com.zalralio.main.config.Constant
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean

/**
 * Annotation tags attached to the two button spans in loginAndSignUpAnnotationString and looked up
 * by tap offset in UserState. The two values must differ, or one tap would fire both onLogin and
 * onSignUp.
 */
private const val TAG_LOGIN = "TAG_LOGIN"
private const val TAG_SIGNUP = "TAG_SIGNUP"

/**
 * Stateful entry point for the tab. It turns view-model flows into Compose state and keeps
 * Context-dependent actions out of MineScreen, so MineScreen only takes values and lambdas.
 */
@Composable
fun MineRoute(
    model: MineViewModel = viewModel(),
    onEnterUserInfo: () -> Unit,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    onEnterProduct: () -> Unit,
    onNavigate: (MainRoute) -> Unit
) {
    // Read during composition so the terms and privacy lambdas below can start the browser later,
    // outside composition, where LocalContext cannot be read.
    val context: Context = LocalContext.current
    // No initial value is passed, so memberFlow is a StateFlow and its current value is the first
    // state. Collection pauses while the lifecycle is below STARTED.
    val member: MemberBean? by model.memberFlow.collectAsStateWithLifecycle()
    val user: UserBean? by model.userFlow.collectAsStateWithLifecycle()
    // Terms and privacy open external pages rather than routes; each address is Constant.terms or
    // Constant.privacy with Constant.webParams appended.
    MineScreen(
        user = user,
        member = member,
        onEnterUserInfo = onEnterUserInfo,
        onLogin = onLogin,
        onSignUp = onSignUp,
        onEnterProduct = onEnterProduct,
        onNavigate = onNavigate,
        onTerms = {
            WebActivity.startBrowser(
                context,
                Constant.terms + Constant.webParams
            )
        },
        onPrivacy = {
            WebActivity.startBrowser(
                context,
                Constant.privacy + Constant.webParams
            )
        }
    )
    // Refresh account data whenever a logged-in user becomes available
    if (user != null) {
        // Keyed on user, so the effect restarts only when user changes to a value that is not
        // equal to the previous one. When user turns null the effect leaves composition and its
        // coroutine is cancelled. A later non-null user launches it again.
        LaunchedEffect(user) {
            model.refreshInfo()
        }
    }
}

/**
 * Stateless layout. Its output depends only on its arguments, apart from the view-model reads
 * inside UserState and VipState.
 */
@Composable
private fun MineScreen(
    user: UserBean?,
    member: MemberBean?,
    onEnterUserInfo: () -> Unit,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    onEnterProduct: () -> Unit,
    onNavigate: (MainRoute) -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit
) {
    // The page background is chosen from user alone, so it switches at login or logout even while
    // member is still null.
    DTPage(background = if (user == null) R.drawable.bg_mine else R.drawable.bg_login_state,
        content = {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Order from the top is header, VIP card, then MineItems. Only MineItems has a
                // vertical scroll, so the header and card stay fixed while the list scrolls below
                // them.
                DTVerticalSpacer(space = 36.dp)
                UserState(
                    user = user,
                    bean = member,
                    onEnterUserInfo = onEnterUserInfo,
                    onLogin = onLogin,
                    onSignUp = onSignUp
                )
                DTVerticalSpacer(space = 20.dp)
                VipState(onEnterProduct)
                DTVerticalSpacer(space = 36.dp)
                MineItems(
                    bean = member,
                    onNavigate = onNavigate,
                    onTerms = onTerms,
                    onPrivacy = onPrivacy
                )
            }
        })
}

/**
 * Settings list. Each row is separated by a 16dp gap, a 1dp divider and another 16dp gap, so
 * inserting a row means repeating that trio.
 */
@Composable
private fun MineItems(
    bean: MemberBean?,
    onNavigate: (MainRoute) -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit
) {
    // Remembered here so the scroll offset survives recomposition, for example when bean arrives
    // and the member rows are inserted above.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Character and order rows appear only once member data exists. Each brings its own
        // trailing divider, so the row that follows is separated the same way whether they are
        // shown or not.
        if (bean != null) {
            ItemMine(
                icon = R.drawable.ic_assets, title = R.string.my_character,
                onClick = {
                    onNavigate(MainRoute.MyAssets)
                }
            )
            DTVerticalSpacer(space = 16.dp)
            HorizontalDivider(
                thickness = 1.dp,
                color = white5
            )
            DTVerticalSpacer(space = 16.dp)
            ItemMine(
                icon = R.drawable.ic_order,
                title = R.string.my_order,
                onClick = {
                    onNavigate(MainRoute.MyOrder)
                }
            )
            DTVerticalSpacer(space = 16.dp)
            HorizontalDivider(
                thickness = 1.dp,
                color = white5
            )
            DTVerticalSpacer(space = 16.dp)
        }
        // Collected from the UserManager singleton rather than the view model; the row shows that
        // value's title as the current language.
        val language by UserManager.languageFlow.collectAsStateWithLifecycle()
        ItemLanguage(language = language.title, onClick = {
            onNavigate(MainRoute.Language)
        })
        DTVerticalSpacer(space = 16.dp)
        HorizontalDivider(
            thickness = 1.dp,
            color = white5
        )
        DTVerticalSpacer(space = 16.dp)
        ItemMine(
            icon = R.drawable.ic_about,
            title = R.string.about_me,
            onClick = {
                onNavigate(MainRoute.AboutMe)
            }
        )
        DTVerticalSpacer(space = 16.dp)
        HorizontalDivider(
            thickness = 1.dp,
            color = white5
        )
        DTVerticalSpacer(space = 16.dp)
        ItemMine(
            icon = R.drawable.ic_feedback,
            title = R.string.feedback,
            onClick = {
                onNavigate(MainRoute.Feedback)
            }
        )
        DTVerticalSpacer(space = 16.dp)
        HorizontalDivider(
            thickness = 1.dp,
            color = white5
        )
        DTVerticalSpacer(space = 16.dp)
        // Terms and policy rows call the callbacks built in MineRoute, which open the browser
        // instead of calling onNavigate.
        ItemMine(
            icon = R.drawable.ic_terms, title = R.string.terms_of_service,
            onClick = onTerms
        )
        DTVerticalSpacer(space = 16.dp)
        HorizontalDivider(
            thickness = 1.dp,
            color = white5
        )
        DTVerticalSpacer(space = 16.dp)
        ItemMine(
            icon = R.drawable.ic_privacy, title = R.string.policy,
            onClick = onPrivacy
        )
        // Trailing space equal to LocalDTNavigationBarHeight lengthens the scroll range by that
        // height, so the last row can scroll that far up.
        DTVerticalSpacer(space = LocalDTNavigationBarHeight.current)
    }
}

/**
 * Generic list row: a 24dp icon, a 12dp gap, a title that takes the remaining width, and a
 * trailing arrow. The whole row is the click target through the click modifier.
 */
@Composable
fun ItemMine(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .click(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The white tint replaces the drawable's own colors, so every icon passed here renders as
        // a white silhouette.
        Icon(
            painter = painterResource(icon),
            contentDescription = "icon",
            modifier = Modifier.size(24.dp),
            tint = white
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the title all width left after the icon, gap and arrow, which pins the
        // arrow to the right edge.
        Text(
            text = stringResource(title),
            modifier = Modifier.weight(1f),
            color = white,
            fontSize = 14.sp,
            lineHeight = 24.sp
        )
        Icon(
            painter = painterResource(R.drawable.ic_right_arrow1),
            contentDescription = "more",
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.color_828589)
        )
    }
}

/**
 * Same layout as ItemMine, but the icon is drawn untinted and the current language name sits
 * between the title and the arrow.
 */
@Composable
fun ItemLanguage(
    language: String, onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .click(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_language),
            contentDescription = "icon",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.language),
            modifier = Modifier.weight(1f),
            color = white,
            fontSize = 14.sp,
            lineHeight = 24.sp
        )
        // This text has no weight, so it is measured at its natural width; a long language name
        // shrinks the weighted label beside it.
        Text(
            text = language,
            color = colorResource(R.color.color_6c6c6c),
            fontSize = 14.sp,
            lineHeight = 24.sp
        )
        Icon(
            painter = painterResource(R.drawable.ic_right_arrow1),
            contentDescription = "more",
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.color_828589)
        )
    }
}



/**
 * Header row with two layouts. A non-null user shows the name and email, a coin pill and an arrow.
 * A null user shows inline login and sign-up links. The avatar appears in both.
 */
@Composable
private fun UserState(
    user: UserBean?,
    bean: MemberBean?,
    onEnterUserInfo: () -> Unit,
    onLogin: () -> Unit,
    onSignUp: () -> Unit
) {
    // Fetched here instead of passed in, so coins comes from the MineViewModel of the current
    // ViewModelStoreOwner.
    val viewModel: MineViewModel = viewModel()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserAvatar(
            bean = bean,
            onEnterUserInfo = onEnterUserInfo
        )
        // A user can be present while bean is still null. In that state the name and email render
        // as empty strings and the column ignores taps.
        if (user != null) {
            DTHorizontalSpacer(space = 13.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted column takes the width left over by the coin pill and the arrow, so
                // long names are cut with an ellipsis instead of pushing the pill away.
                Column(
                    modifier = Modifier
                        .weight(1.0f)
                        .clickable(enabled = bean != null, onClick = onEnterUserInfo),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = bean?.firstName ?: "",
                        lineHeight = 26.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = white,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700
                        )
                    )
                    DTVerticalSpacer(space = 2.dp)
                    Text(
                        text = bean?.email ?: "",
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = white50,
                            fontSize = 12.sp
                        )
                    )
                }
                // Capsule badge: the gradient is painted behind a 100dp corner shape, which rounds
                // the ends fully at this height, and the padding is applied after the background,
                // so it falls inside the colored area.
                Row(
                    modifier = Modifier
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    colorResource(R.color.color_642EE5),
                                    colorResource(R.color.color_8837CA),
                                    colorResource(R.color.color_E34C86),
                                    colorResource(R.color.color_EE79A0),
                                    colorResource(R.color.color_FFC3C9)
                                )
                            ),
                            shape = RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_coin_flag),
                        contentDescription = "icon",
                        modifier = Modifier.size(width = 22.dp, height = 18.dp)
                    )
                    DTHorizontalSpacer(space = 7.dp)
                    // The balance is read as a plain property of the view model, not collected
                    // from a flow like the other values in this file.
                    Text(
                        text = viewModel.coins.toString(),
                        style = TextStyle(
                            color = white,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600
                        )
                    )
                }
                DTHorizontalSpacer(space = 6.dp)
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow1),
                    contentDescription = "more",
                    modifier = Modifier.size(16.dp)
                )
            }
        } else {
            // Logged-out branch: a fixed 20dp gap after the avatar, then one line of text with two
            // tappable spans.
            DTHorizontalSpacer(space = 20.dp)
            // The same instance is used for display and for the offset lookups in onClick, so the
            // tag ranges always match the rendered text.
            val annotatedString: AnnotatedString = loginAndSignUpAnnotationString(white)
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The style color applies to the surrounding sentence; the two button labels
                // override it with the span color and weight set in
                // loginAndSignUpAnnotationString.
                ClickableText(
                    text = annotatedString,
                    style = TextStyle(
                        color = colorResource(R.color.color_747474),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 24.sp
                    ),
                    // Dispatch to login or sign-up depending on which tagged span was tapped
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = TAG_LOGIN,
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()?.let {
                                onLogin()
                            }
                        annotatedString.getStringAnnotations(
                            tag = TAG_SIGNUP,
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()?.let {
                                onSignUp()
                            }
                    }
                )
            }
        }
    }
}

/**
 * Builds the prompt sentence with the login and sign-up labels marked by a span style and a tag
 * each. UserState depends on those tags to route taps.
 */
@Composable
private fun loginAndSignUpAnnotationString(color: Color): AnnotatedString {
    val loginText = stringResource(R.string.please_login)
    val loginBtnName = stringResource(R.string.log_in)
    val signUpBtnName = stringResource(R.string.sign_up)
    // Keyed on the three resolved strings and the color, so a locale change rebuilds the text
    // while ordinary recompositions reuse the same object.
    return remember(loginText, loginBtnName, signUpBtnName, color) {
        loginText.toAnnotatedStringParameters(
            ChildDesign(
                childString = loginBtnName,
                spanStyle = SpanStyle(
                    color = color,
                    fontWeight = FontWeight.W600
                ),
                annotatedTag = TAG_LOGIN
            ),
            ChildDesign(
                childString = signUpBtnName,
                spanStyle = SpanStyle(
                    color = color,
                    fontWeight = FontWeight.W600
                ),
                annotatedTag = TAG_SIGNUP
            )
        )
    }
}

/**
 * Avatar image. Its drawable and its clickability both depend only on whether member data exists,
 * not on the user.
 */
@Composable
private fun UserAvatar(
    bean: MemberBean?,
    onEnterUserInfo: () -> Unit
) {
    // let always returns a non-null Int here, so the elvis branch runs only when bean is null.
    val iconRes: Int = bean?.let {
        R.drawable.ic_header_login
    } ?: run {
        R.drawable.ic_header
    }
    // clickable comes before size, so the tap area matches the 50dp image. With no member, the
    // image ignores taps.
    Image(
        painter = painterResource(iconRes),
        contentDescription = "avatar",
        modifier = Modifier
            .clickable(enabled = bean != null, onClick = onEnterUserInfo)
            .size(50.dp)
    )
}

/**
 * VIP card. vipState picks the background, the texts, whether the coin pill shows, and whether the
 * button reads upgrade or subscribe. Taps on the background and on the button label both call
 * onEnterProduct.
 */
@Composable
private fun VipState(onEnterProduct: () -> Unit) {
    val viewModel: MineViewModel = viewModel()
    // Never reassigned, so the card height is always width divided by 2.5. A 375dp screen minus
    // the 40dp page padding gives a 335dp card that is 134dp tall.
    val ratio by remember { mutableFloatStateOf(2.5f) }
    // Collected without an initial value, so both flows are StateFlows. Their current values
    // decide the first frame, which avoids a flash of the wrong state.
    val vipState: Boolean by viewModel.vipStateFlow.collectAsStateWithLifecycle()
    val vipFailureTimeText: String? by viewModel.vipFailureTimeTextFlow.collectAsStateWithLifecycle()
    val crownRes = if (vipState) {
        R.drawable.ic_crown_enable
    } else {
        R.drawable.ic_crown_disable
    }
    // The Box overlays the Row on the background image. Both use fillMaxWidth and the same ratio,
    // so the content lines up exactly with the artwork.
    Box(contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(
                if (vipState) {
                    R.drawable.vip_state_bg_enable
                } else {
                    R.drawable.vip_state_bg_disable
                }
            ),
            contentDescription = "bg",
            modifier = Modifier
                .click(onEnterProduct)
                .fillMaxWidth()
                .aspectRatio(ratio),
            contentScale = ContentScale.FillBounds
        )
        // Column weight 2 against crown weight 1.2 gives the text 2/3.2, or 62.5%, of the width.
        // On a 335dp card that is about 209dp for text and 126dp for the crown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(2f)
                    .padding(start = 14.dp, top = 14.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Subscribed layout: gradient title, then an expiry line prefixed with the vip
                // icon.
                if (vipState) {
                    val brush = Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.color_7567C4),
                            colorResource(R.color.color_483795),
                            colorResource(R.color.color_2B166C)
                        )
                    )
                    Text(
                        text = stringResource(
                            R.string.zalralio_premium
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            brush = brush,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W800,
                            lineHeight = 24.sp
                        )
                    )
                    DTVerticalSpacer(space = 10.dp)
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_vip),
                            contentDescription = "icon",
                            modifier = Modifier.size(16.dp)
                        )
                        DTHorizontalSpacer(space = 5.dp)
                        // orEmpty means a null expiry text still shows the bare expires title
                        // instead of crashing or printing "null".
                        Text(
                            text = stringResource(R.string.expires_title) + vipFailureTimeText.orEmpty(),
                            minLines = 1,
                            style = TextStyle(
                                color = colorResource(R.color.color_73331A),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500
                            )
                        )
                    }
                } else {
                    // Unsubscribed layout: the same gradient title followed by a promotional line.
                    // The gap below the title is 6dp here, not the 10dp used in the subscribed
                    // branch.
                    val brush = Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.color_7567C4),
                            colorResource(R.color.color_483795),
                            colorResource(R.color.color_2B166C)
                        )
                    )
                    Text(
                        text = stringResource(R.string.zalralio_premium),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            brush = brush,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W800,
                            lineHeight = 24.sp
                        )
                    )
                    DTVerticalSpacer(space = 6.dp)
                    Text(
                        text = stringResource(
                            R.string.better_ai_model_and_free_coins_for_each_renewal
                        ),
                        style = TextStyle(
                            color = colorResource(R.color.color_13007B),
                            fontSize = 12.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
                // Action row. With VIP, the coin pill and the button each take weight 1 and split
                // the width minus the 6dp gap. Without VIP, only the button remains, sized to its
                // content.
                DTVerticalSpacer(space = 12.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coin balance pill is only shown for VIP members
                    if (vipState) {
                        val coinBrush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFFBC93),
                                Color(0xFFFF7EF0),
                                Color(0xFF7F78FF)
                            )
                        )
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp)
                                .background(
                                    brush = coinBrush,
                                    shape = RoundedCornerShape(100.dp)
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_coin_flag),
                                contentDescription = "icon",
                                modifier = Modifier.size(width = 19.dp, height = 17.dp)
                            )
                            DTHorizontalSpacer(space = 7.dp)
                            Text(
                                text = viewModel.coins.toString(),
                                style = TextStyle(
                                    color = white,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.W500
                                )
                            )
                        }
                        DTHorizontalSpacer(space = 6.dp)
                    }
                    // The weight is applied only for VIP. Otherwise wrapContentSize keeps the
                    // button at its own width instead of stretching across the row.
                    Box(
                        modifier = Modifier
                            .then(if (vipState) Modifier.weight(1f) else Modifier.wrapContentSize())
                            .height(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The image is drawn behind the label. In the subscribe case
                        // wrapContentWidth lets aspectRatio set the width: 32dp times 3.5625 gives
                        // 114dp when space allows. Crop fills the clipped capsule without
                        // distortion.
                        Image(
                            painter = painterResource(
                                if (vipState) R.drawable.bg_btn_vip_update else R.drawable.bg_btn_sub
                            ),
                            contentDescription = "background",
                            modifier = Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .then(if (vipState) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                                .height(32.dp)
                                .aspectRatio(if (vipState) 2.75f else 3.5625f),
                            contentScale = ContentScale.Crop
                        )
                        // The label, not the image, carries the click, and click comes before
                        // padding, so the padded area is tappable too. StepBased auto-size steps
                        // the font down from 15sp until the text fits on a single line.
                        BasicText(
                            text = stringResource(if (vipState) R.string.upgrade else R.string.subscribe),
                            modifier = Modifier
                                .click { onEnterProduct() }
                                .padding(horizontal = 10.dp),
                            style = TextStyle(
                                color = white,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.W500,
                                textAlign = TextAlign.Center
                            ),
                            maxLines = 1,
                            autoSize = TextAutoSize.StepBased(maxFontSize = 15.sp)
                        )
                    }
                }
            }
            // The offset moves the crown 16dp up without changing layout, so it can draw above the
            // card's top edge. Its weight still reserves 1.2 parts of the row's width.
            Image(
                painter = painterResource(crownRes),
                contentDescription = "icon",
                modifier = Modifier
                    .weight(1.2f)
                    .offset(x = 0.dp, y = (-16).dp)
            )
        }
    }
}
