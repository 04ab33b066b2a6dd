/*
 * Builds the purchase page in Jetpack Compose. ProductRoute gets the ProductViewModel, binds the
 * legal links and the subscription-cancel action to the current Context, shows a loading overlay
 * and hands one-off view-model events to a collector. ProductScreen places a scrollable list above
 * a pinned bottom purchase bar and adds a title bar whose backdrop appears once the list scrolls.
 * SwitchSku and LayBottom read isSelectSubPlan, skus and selectIndex straight from the view model,
 * while the item rows take plain values and report taps through onSelect. The policy, terms and
 * EULA links work because userPrivacy and LayBottom's click handler share the same three tag
 * constants.
 */
package com.zalralio.main.compose.ui.page.product

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.compose.theme.Black
import com.zalralio.main.compose.theme.Transparent
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.theme.White12
import com.zalralio.main.compose.theme.White50
import com.zalralio.main.compose.theme.White70
import com.zalralio.main.compose.theme.White80
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTLoading
import com.zalralio.main.compose.ui.components.SelectableDrawable
import com.zalralio.main.compose.ui.dialog.GuestPaySuccessDialog
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.compose.utils.ChildDesign
import com.zalralio.main.compose.utils.toAnnotatedStringParameters
import com.zalralio.main.config.Constant
import com.zalralio.main.config.ReportEventUtils
import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.api.bean.SKUBean

/**
 * userPrivacy attaches these tags to the clickable spans and LayBottom's onClick looks them up by
 * the same names. Both sides use these constants, so a tag renamed in only one place would leave
 * that link without a handler.
 */
private const val TAG_PRIVACY = "TAG_PRIVACY"
private const val TAG_TERMS = "TAG_TERMS"
private const val TAG_EULA = "TAG_EULA"

/**
 * Entry composable for the page. It creates or reuses the ProductViewModel from the current
 * ViewModelStoreOwner and renders ProductScreen with callbacks bound to the current Context. It
 * then overlays the loading indicator and starts two effects: one for SKU failure and one for
 * view-model events.
 */
@Composable
fun ProductRoute(
    onBack: () -> Unit,
    onGooglePurchaseSuccess: (String, ConfirmResultBean?) -> Unit,
    onLogin: () -> Unit
) {
    val context = LocalContext.current
    val model = viewModel<ProductViewModel>()
    // collectAsState without an initial value requires state to be a StateFlow. Reading uiState
    // here makes ProductRoute recompose on each new state, and that recomposition drives the
    // loading overlay below.
    val uiState by model.state.collectAsState()

    ReportEventUtils.OnEvent("Purchase page")

    // Each of the three legal links appends Constant.webParams to its base URL before opening it
    // through WebActivity.startBrowser. The cancel action defers to
    // Membership.toGoogleSubscription, and LayBottom shows that link only on the Google channel.
    ProductScreen(
        onBack = onBack,
        model = model,
        onPrivacy = {
            WebActivity.startBrowser(context, Constant.privacy + Constant.webParams)
        },
        onEula = {
            WebActivity.startBrowser(context, Constant.eula + Constant.webParams)
        },
        onTerm = {
            WebActivity.startBrowser(context, Constant.terms + Constant.webParams)
        },
        onCancelSubscript = {
            Membership.toGoogleSubscription(context)
        }
    )

    // The overlay shows while SKUs are loading or while a purchase is in progress; either flag
    // alone is enough. Its trailing lambda is left empty.
    DTLoading(
        uiState.skuState is SkuUIState.Loading
                || uiState.purchaseLoading
    ) {}

    LaunchedEffect(model.state) {
        // Only the Fail state gives feedback here, a short network-error toast. Init, Loading and
        // Success are listed explicitly and do nothing, since loading is already covered by
        // DTLoading above.
        when (uiState.skuState) {
            SkuUIState.Fail -> Toast.makeText(
                context,
                context.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()

            SkuUIState.Init, SkuUIState.Loading, is SkuUIState.Success -> {}
        }
    }

    // Collection lasts while ProductRoute is composed and restarts only if the event flow instance
    // changes.
    LaunchedEffect(model.event) {
        // The collector receives onGooglePurchaseSuccess, the model, the context and onLogin. It
        // can therefore route one-off events out of the screen without keeping them in uiState.
        model.event.collect(ProductRouteEventCollector(onGooglePurchaseSuccess, model, context, onLogin))
    }
}

/**
 * Lays out the page body and owns the scroll state whose position sets the title backdrop's alpha.
 * The title bar and the guest-payment dialog are emitted after the body Box, in that order.
 */
@Composable
private fun ProductScreen(
    onBack: () -> Unit,
    model: ProductViewModel,
    onPrivacy: () -> Unit,
    onEula: () -> Unit,
    onTerm: () -> Unit,
    onCancelSubscript: () -> Unit
) {
    // The LazyListState is remembered here so that the same instance feeds both the LazyColumn and
    // the scroll watcher below.
    val listState = rememberLazyListState()
    var alphaValue by remember { mutableFloatStateOf(0f) }

    // snapshotFlow re-reads the condition whenever the list state it reads changes, and emits only
    // when the Boolean flips. Example: at the top, index 0 with offset 0 gives false and alpha 0f.
    // Scrolling even 1 px into the first item gives true and alpha 1f, with no gradual fade in
    // between.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
            .collect { scrolled ->
                alphaValue = if (scrolled) 1f else 0f
            }
    }

    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.color_121118))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // navigationBarsPadding on the ConstraintLayout keeps the bottom purchase bar above the
        // system navigation bar, while the list fills the space above the bar.
        ConstraintLayout(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize()
        ) {
            val (listRef, bottomRef) = createRefs()

            // The list's top is linked to the parent and its bottom to the bar's top, with
            // fillToConstraints. Its height is therefore whatever remains after the bar is
            // measured, so the list never extends under the bar.
            LazyColumn(
                modifier = Modifier
                    .constrainAs(listRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(bottomRef.top)
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth(),
                state = listState,
                // The header, the plan/coin switch, the SKU rows and, for plans, the benefits table
                content = ProductListContent(model)
            )

            // The bar is anchored only at its bottom, so its height comes from its content.
            // PurchaseClickHandler(model) becomes its onBuyProduct and receives the SKU selected
            // at the moment of the tap.
            LayBottom(
                modifier = Modifier
                    .constrainAs(bottomRef) {
                        bottom.linkTo(parent.bottom)
                    },
                model,
                PurchaseClickHandler(model),
                onPrivacy = onPrivacy,
                onTerm = onTerm,
                onEula = onEula,
                onCancelSubscript = onCancelSubscript
            )
        }
    }

    // alphaValue comes from the scroll watcher, so the title backdrop stays invisible until the
    // list has moved.
    Title(onBack, alphaValue)
    // The dialog shows while the model flag is set. Its dismiss callback clears the flag, which is
    // the only place in this file that hides the dialog.
    if (model.showGuestPaySuccessDialog) {
        model.vipFailureTimeTextFlow.collectAsStateWithLifecycle()
        GuestPaySuccessDialog(
            model.paySku?.name.toString(),
            model.payEmail,
            model.payEmailPassword
        ) {
            model.showGuestPaySuccessDialog = false
        }
    }
}

/**
 * Heading block for the plan list: a centered italic title painted with a four-stop gradient, then
 * a smaller centered subtitle in White70.
 */
@Composable
fun PlanDescText() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val brush = Brush.linearGradient(
            listOf(
                colorResource(id = R.color.color_F4A0FF),
                colorResource(id = R.color.color_DD6FFF),
                colorResource(id = R.color.color_4E65FF),
                White80
            )
        )
        Text(
            text = stringResource(id = R.string.choose_your_plan),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),

            style = TextStyle(
                brush = brush,
                fontSize = 18.sp,
                fontWeight = FontWeight.W800,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
        Text(
            text = stringResource(id = R.string.anonymous),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),

            style = TextStyle(
                color = White70,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * Two-tab switch between subscription plans and coins, drawn over a background image chosen by
 * isSelectSubPlan. It fetches the ProductViewModel itself, which resolves to the same instance the
 * route uses as long as both run under the same ViewModelStoreOwner.
 */
@Composable
internal fun SwitchSku() {
    // The same ratio is applied to the background Image and to the tap Row, so the two tap areas
    // line up with the drawn image at any width.
    var aspectRatio by remember { mutableFloatStateOf(6.465517f) }

    val model = viewModel<ProductViewModel>()
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Inside the Box the image is placed first and the Row second, so the Row sits on top and
        // receives the taps.
        Image(
            painter = painterResource(
                id = if (model.isSelectSubPlan) R.drawable.ic_select_lincese
                else
                    R.drawable.ic_select_coin
            ),
            contentDescription = "background", modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
        )

        // Both stops use the same colour, which gives a flat colour through the brush parameter.
        // The inactive tab can therefore use TextStyle.brush just like the gradient of the active
        // tab.
        val unselectBrush = Brush.horizontalGradient(listOf(White50, White50))

        Row(
            modifier = Modifier
                .background(Transparent, RoundedCornerShape(15.dp))
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both halves take weight 1f, so each covers half the width. The left half calls
            // switchLicenseSku and the right half switchCoinSku. fillMaxSize makes the whole half
            // tappable, not just the label.
            Box(
                modifier = Modifier
                    .click(model::switchLicenseSku)
                    .weight(1f)
                    .fillMaxSize()
                    .padding(top = 12.dp), contentAlignment = Alignment.TopCenter
            ) {
                val licenseBrush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFF5C0FF),
                        Color(0xFFF6D9FF),
                        Color(0xFFCBB1FF)
                    )
                )
                // The active tab gets its own gradient at 15 sp, while the inactive one falls back
                // to the flat White50 brush at 14 sp. The coin tab below tests the negated flag,
                // so exactly one tab is highlighted at a time.
                Text(
                    text = stringResource(id = R.string.lincese), style = TextStyle(
                        brush = if (model.isSelectSubPlan) licenseBrush else unselectBrush,
                        fontSize = if (model.isSelectSubPlan) 15.sp else 14.sp,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Center
                    )
                )
            }

            Box(
                modifier = Modifier
                    .click(model::switchCoinSku)
                    .weight(1f)
                    .fillMaxSize()
                    .padding(top = 12.dp), contentAlignment = Alignment.TopCenter
            ) {
                val coinBrush = Brush.linearGradient(
                    listOf(
                        Color(0xFFFFFAF4),
                        Color(0xFFFFCE74)
                    )
                )
                Text(
                    text = stringResource(id = R.string.coin), style = TextStyle(
                        brush = if (!model.isSelectSubPlan) coinBrush else unselectBrush,
                        fontSize = if (!model.isSelectSubPlan) 15.sp else 14.sp,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * Top bar with a back button and a centered caption. The backdrop's opacity is alphaValue, and its
 * height comes from the measured caption row rather than a fixed value.
 */
@Composable
fun Title(
    onBack: () -> Unit,
    alphaValue: Float
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Holds the row's measured height in pixels. It starts at 0, so the backdrop has zero
        // height until onGloballyPositioned reports the first size.
        var heightPx by remember { mutableIntStateOf(0) }
        // This is the pixel-per-dp factor. The backdrop height is heightPx divided by it and
        // truncated with toInt: 270 px at density 3.0 gives 90 dp, while 271 px at density 2.75
        // gives 98.5, which becomes 98 dp.
        val density = LocalDensity.current.density

        // Background behind the title bar, sized to the measured title row height
        Box(
            modifier = Modifier
                .alpha(alphaValue)
                .background(Color(0xE6101015))
                .fillMaxWidth()
                .height((heightPx / density).toInt().dp)
        )
        // onGloballyPositioned comes before statusBarsPadding and the inner padding in the chain.
        // The size it reports therefore includes the status bar inset and all the padding, so the
        // backdrop also covers the status bar area.
        Row(
            modifier = Modifier
                .onGloballyPositioned {
                    val bounds = it.size

                    heightPx = bounds.height
                }
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 36 dp back icon on the left is mirrored by the 36 dp spacer on the right. This
            // keeps the weighted caption between them centered on the full bar width.
            Image(painter = painterResource(id = R.drawable.ic_back2), contentDescription = "backIcon", modifier = Modifier
                .size(36.dp)
                .click { onBack.invoke() })
            Text(
                text = stringResource(id = R.string.member_center),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    color = White,
                    textAlign = TextAlign.Center
                )
            )
            DTHorizontalSpacer(36.dp)
        }
    }

}

/**
 * Header row of the benefit table with three cells weighted 2:1:1. ItemBenefitCompare uses the
 * same weights, so the header columns line up over every benefit row.
 */
@Composable
fun BenefitCompareTableHeader(){
    // height(IntrinsicSize.Max) together with fillMaxHeight in each cell makes all three cells as
    // tall as the tallest label, so the coloured backgrounds stay flush even when a label wraps.
    // Only the two outer cells round a top corner; the middle one stays square.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.color_232328),
                    RoundedCornerShape(topStart = 14.dp)
                )
                .padding(top = 16.dp, bottom = 16.dp)
                .weight(2f)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.premium_benefits),
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    color = colorResource(id = R.color.color_FBBD8A),
                    textAlign = TextAlign.Center
                )
            )
        }
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.color_303035))
                .padding(top = 16.dp, bottom = 16.dp)
                .weight(1f)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.free),
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    color = colorResource(id = R.color.color_FBBD8A),
                    textAlign = TextAlign.Center
                )
            )
        }
        Column(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.color_392A55),
                    RoundedCornerShape(topEnd = 14.dp)
                )
                .padding(top = 16.dp, bottom = 16.dp)
                .weight(1f)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.premium),
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    color = colorResource(id = R.color.color_F4A0FF),
                    textAlign = TextAlign.Center
                )
            )
        }

    }
}

/**
 * One benefit row with the header's 2:1:1 weights. isLastOne closes the table by rounding the two
 * outer bottom corners and adding height for a bottom margin.
 */
@Composable
fun ItemBenefitCompare(benefitCompareBean: BenefitCompareBean, isLastOne: Boolean) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The last row is 42 dp tall with 12 dp of bottom padding inside its background. That
        // leaves the same 30 dp content area as the other rows while the background extends 12 dp
        // further down. All three cells apply the same height and padding rule, so the columns
        // stay aligned.
        Column(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.color_232328),
                    if (isLastOne) RoundedCornerShape(bottomStart = 14.dp) else RoundedCornerShape(0.dp)
                )
                .weight(2f)
                .height(if (isLastOne) 42.dp else 30.dp)
                .padding(horizontal = 16.dp)
                .then(Modifier.padding(bottom = if (isLastOne) 12.dp else 0.dp)),
            horizontalAlignment = Alignment.Start
        ) {
            // benefit is a string resource id, and enable picks between the highlight and the grey
            // text colour. Auto-size steps down from 12 sp toward 2 sp until the text fits the
            // cell's constraints in at most two lines.
            BasicText(
                text = stringResource(id = benefitCompareBean.benefit),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    color = Color(if (benefitCompareBean.enable) 0xFFFBBD8A else 0xFFACACAE),
                    textAlign = TextAlign.Start
                ),
                maxLines = 2,
                autoSize = TextAutoSize.StepBased(minFontSize = 2.sp, maxFontSize = 12.sp)
            )
        }
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.color_303035))
                .weight(1f)
                .height(if (isLastOne) 42.dp else 30.dp)
                .then(Modifier.padding(bottom = if (isLastOne) 12.dp else 0.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The middle column shows the premium field directly as a ready string, not as a
            // resource id.
            Text(
                text = benefitCompareBean.premium,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    color = White
                )
            )
        }
        Column(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.color_392A55),
                    if (isLastOne) RoundedCornerShape(bottomEnd = 14.dp) else RoundedCornerShape(0.dp)
                )
                .weight(1f)
                .height(if (isLastOne) 42.dp else 30.dp)
                .then(Modifier.padding(bottom = if (isLastOne) 12.dp else 0.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The free field holds either a string or a drawable resource id, and isText says
            // which. The same Int is passed to stringResource or to painterResource, so isText
            // must match the kind of resource the id points to.
            if (benefitCompareBean.isText) {
                Text(
                    text = stringResource(id = benefitCompareBean.free),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        color = Color(0xFFEADEFF)
                    )
                )
            } else {
                Image(
                    painter = painterResource(id = benefitCompareBean.free),
                    contentDescription = "icon",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }

}

/**
 * Bottom purchase bar: a buy button styled by the plan or coin mode, an optional cancellation
 * link, the auto-renewal note and the legal link line. The model defaults to viewModel(), so a
 * caller under the same ViewModelStoreOwner gets the same instance.
 */
@Composable
fun LayBottom(
    modifier: Modifier = Modifier,
    model: ProductViewModel = viewModel(),
    onBuyProduct: (SKUBean) -> Unit,
    onPrivacy: () -> Unit,
    onTerm: () -> Unit,
    onEula: () -> Unit,
    onCancelSubscript: () -> Unit
) {
    Column(
        modifier = modifier
            .background(
                Black,
                RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // Subscription mode and coin mode use different button backgrounds. The label is White on
        // the plan background and uses the fixed 0xFF481E0E colour on the coin background.
        val selectableDrawable = if (model.isSelectSubPlan) {
            SelectableDrawable(R.drawable.bg_btn_buy)
        } else {
            SelectableDrawable(R.drawable.bg_btn_coin_buy)
        }

        val textColor =
            if (model.isSelectSubPlan) White else Color(
                0xFF481E0E
            )
        // The button is enabled only when skus is non-empty, which keeps the click from indexing
        // into an empty list. selectIndex must still be a valid index into skus at the time of the
        // tap.
        val isEnable = model.skus.isNotEmpty()
        DTButton(
            text = stringResource(id = R.string.subscribe),
            drawable = selectableDrawable,
            White,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
            enabled = isEnable,
            contentPadding = PaddingValues(0.dp),
            shape = RoundedCornerShape(22.dp),
            textStyle = TextStyle(
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.W700,
                lineHeight = 24.sp
            )
        ) {

            // The SKU is read when the button is clicked, not during composition, so the handler
            // receives whatever selection is current at the tap.
            onBuyProduct.invoke(model.skus[model.selectIndex])
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The cancellation hint and its 6 dp spacer appear only on the Google channel. On other
        // channels the auto-renewal text follows the button's 12 dp spacer directly.
        if (model.isGoogleChannel) {
            Text(
                text = stringResource(id = R.string.how_to_cancel_subscript),
                modifier = Modifier.click {
                    onCancelSubscript.invoke()
                },
                style = TextStyle(fontSize = 12.sp, color = colorResource(id = R.color.color_B8B8B8))
            )
            Spacer(modifier = Modifier.height(6.dp))
        }

        Text(
            text = stringResource(R.string.auto_renewal_text),
            style = TextStyle(
                fontSize = 12.sp,
                color = colorResource(id = R.color.color_B8B8B8)
            )
        )

        Spacer(modifier = Modifier.height(6.dp))
        // userPrivacy is called once for this lookup copy and once for the displayed text. Each
        // call remembers its own AnnotatedString built from the same resources and tags, so
        // offsets from the displayed text match the annotations queried here.
        val annotatedString = userPrivacy()
        // Each tag is checked separately at the tapped offset, and firstOrNull ignores taps
        // outside a tagged span. Example: a tap inside the terms span finds only a TAG_TERMS
        // annotation and calls onTerm. A tap on plain text between the links finds nothing and
        // does nothing.
        ClickableText(text = userPrivacy(), style = TextStyle(color = colorResource(id = R.color.color_B8B8B8), fontSize = 10.sp), onClick = { offset ->
            annotatedString.getStringAnnotations(
                TAG_PRIVACY, offset, offset
            ).firstOrNull()?.let {
                onPrivacy.invoke()
            }
            annotatedString.getStringAnnotations(
                TAG_TERMS, offset, offset
            ).firstOrNull()?.let {
                onTerm.invoke()
            }
            annotatedString.getStringAnnotations(
                TAG_EULA, offset, offset
            ).firstOrNull()?.let {
                onEula.invoke()
            }
        })
    }
}

/**
 * Coin package row: a gradient card with a coin icon, the name, an optional bonus badge and the
 * price. select only swaps the border between transparent and a gradient, and a tap anywhere on
 * the card calls onSelect.
 */
@Composable
fun SkuCoinItem(skuBean: SKUBean, select: Boolean, onSelect: () -> Unit) {
    val brush = Brush.linearGradient(
        0f to Color(0xFF322E27),
        0.2f to Color(0xFF202322),
        0.47f to Color(0xFF2C241D),
        0.69f to Color(0xFF24201B),
        1f to Color(0xFF3E3630)
    )

    val selectBrush = Brush.linearGradient(
        0f to Color(0xFFF99466),
        0.37f to Color(0xFFFFD8AA),
        1f to Color(0xFFFFA449)
    )

    // A two-stop transparent brush lets the unselected border go through the same brush-based
    // border call as the selected one.
    val trasparent = Brush.linearGradient(
        listOf(
            Transparent,
            Transparent
        )
    )

    // Padding placed before the background insets the card 16 dp from the screen edges. The click
    // placed after the border makes the whole card tappable, including its inner padding.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .background(brush, RoundedCornerShape(14.dp))
            .border(
                width = 1.2.dp,
                brush = if (!select) trasparent else selectBrush,
                shape = RoundedCornerShape(14.dp)
            )
            .click {
                onSelect()
            }
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = "coin", modifier = Modifier.size(20.dp)
        )
        DTHorizontalSpacer(4.dp)
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = skuBean.name,
                style = TextStyle(
                    color = Color(0xFFFFF8EF),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 22.sp
                )
            )

            DTHorizontalSpacer(8.dp)

            // The badge appears only when content ends with '%'. Content "20%" renders as "+20%",
            // while "bonus" or an empty content shows no badge, because lastOrNull returns null
            // when there is no character.
            if (skuBean.content.lastOrNull() == '%') {
                Box(
                    modifier = Modifier
                        .widthIn(min = 36.dp)
                        .height(21.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFFCE4B),
                                    Color(0xFFFF8F49),
                                    Color(0xFFFF5549)
                                )
                            )
                        )
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "+${skuBean.content}",
                        style = MaterialTheme.typography.headlineLarge.copy(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 12.sp,
                            lineHeight = 18.sp
                        )
                    )
                }
            }
        }

        // Only the first buyList entry supplies the price; an empty buyList leaves the price
        // blank.
        val text = skuBean.buyList.firstOrNull()?.actualPriceText ?: ""
        Text(
            text = text,
            style = TextStyle(
                brush = Brush.linearGradient(listOf(White, Color(0xFFFFCDA1))),
                fontWeight = FontWeight.W700,
                fontSize = 22.sp
            )
        )
    }
}

/**
 * Subscription plan row. isLincese switches between a tinted fill with a gradient border and a
 * White12 fill with a transparent border. isBest appends a hot icon after the name, and a tap
 * calls onSelect.
 */
@Composable
fun ProductItem(skuBean: SKUBean, isBest: Boolean, isLincese: Boolean, onSelect: () -> Unit) {
    val brush = Brush.linearGradient(
        listOf(
            colorResource(id = R.color.color_dc68ff),
            colorResource(id = R.color.color_FFB489),
            colorResource(id = R.color.color_816BFF)
        )
    )

    val trasparent = Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))

    val colorStop = if (isLincese) colorResource(id = R.color.color_4D416B50) else
        White12

    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .background(colorStop, RoundedCornerShape(14.dp))
            .border(
                1.2.dp,
                if (!isLincese) trasparent else brush,
                shape = RoundedCornerShape(14.dp)
            )
            .click { onSelect.invoke() }
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both price texts come from the first buyList entry only; with an empty list both fall
        // back to empty.
        val buyBean = skuBean.buyList.firstOrNull()
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The id ties appendInlineContent to the inlineContent map. The placeholder
                // reserves 48 by 36 sp in the text line, and the icon is drawn inside that box
                // with 4 dp padding and a 4 dp offset.
                val inlineHotContentId = remember { "hot_icon" }
                val inlineContent = remember {
                    mapOf(
                        inlineHotContentId to InlineTextContent(
                            Placeholder(
                                width = 48.sp,
                                height = 36.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_hot),
                                contentDescription = "icon",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(4.dp)
                                    .offset(4.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        },
                    )
                }

                // The icon is appended only when isBest is true, so other names render without the
                // reserved placeholder space.
                val text = buildAnnotatedString {
                    append(skuBean.name)
                    if (isBest) {
                        appendInlineContent(inlineHotContentId)
                    }
                }

                Text(
                    text = text,
                    inlineContent = inlineContent,
                    style = TextStyle(
                        color = White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W800
                    )
                )
            }
            Spacer(modifier = Modifier.height(7.dp))

            // Builds the secondary line: the struck-through virtual price, then content reduced to
            // its first and last space-separated words in parentheses, with the first word
            // highlighted. Example: "500 AI coins" becomes " (500 coins)" with 500 coloured; a
            // single word "500" gives " (500 500)"; empty content gives " ( )".
            val text2 = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.LineThrough
                    )
                ) {
                    append(buyBean?.virtualPriceText ?: "")
                }
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp
                    )
                ) {
                    val strings = skuBean.content.split(" ")
                    val beforeAi = strings.firstOrNull() ?: ""

                    val afterAi = strings.lastOrNull() ?: ""

                    append(" (")
                    withStyle(
                        style = SpanStyle(
                            color = Color(
                                0xFFFFCE74
                            )
                        )
                    ) {
                        append(beforeAi)
                    }
                    append(" $afterAi)")
                }
            }

            Text(
                text = text2,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = White70,
                    fontSize = 10.sp
                )
            )
            Spacer(modifier = Modifier.height(17.dp))
        }

        // The large headline shows the actual price from the first buyList entry, or nothing when
        // there is no entry.
        Text(
            text = buildAnnotatedString {
                append(buyBean?.actualPriceText ?: "")
            },
            style = MaterialTheme.typography.headlineLarge.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 36.sp,
                lineHeight = 36.sp
            )
        )
    }
}

/**
 * Builds the legal line. The policy, terms and EULA substrings each get the accent colour, W600
 * weight and their tag constant. remember has no keys, so the string built on the first call is
 * kept for as long as this call site stays composed.
 */
@Composable
fun userPrivacy(): AnnotatedString {
    val policy = stringResource(id = R.string.policy)
    val terms = stringResource(id = R.string.terms)
    val eula = stringResource(id = R.string.eula)
    val source = stringResource(id = R.string.buy_privacy_terms_eula)
    val colorTextAccent = colorResource(id = R.color.colorTextAccent)
    return remember {
        source.toAnnotatedStringParameters(
            ChildDesign(
                policy, SpanStyle(
                    color = colorTextAccent,
                    fontWeight = FontWeight.W600
                ), TAG_PRIVACY
            ),
            ChildDesign(
                terms, SpanStyle(
                    color = colorTextAccent,
                    fontWeight = FontWeight.W600
                ), TAG_TERMS
            ),
            ChildDesign(
                eula, SpanStyle(
                    color = colorTextAccent,
                    fontWeight = FontWeight.W600
                ), TAG_EULA
            )
        )
    }
}
