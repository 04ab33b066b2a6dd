/*
 * Shows the confirmation page after a purchase completes. PurchaseSuccessRoute takes the
 * confirmation result as a JSON string, decodes it into a ConfirmResultBean and passes it on to
 * PurchaseSuccessScreen, along with the buyer's email and a back callback. The screen stacks a
 * back button, a success icon and a heading. Below these come a card of label-value rows built by
 * ItemDetail and a notice from sendEmailAnnotationString that styles the email inside a localized
 * sentence. The only state kept here is the remembered annotated notice.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.UiHelpers
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.compose.utils.ChildDesign
import com.zalralio.main.compose.utils.toAnnotatedStringParameters
import com.ellerix.membership.api.bean.ConfirmResultBean
import kotlinx.serialization.json.Json

/**
 * Lays out one label-value row. The label keeps its natural width at the start, and the weighted
 * value fills the rest of the row and is end-aligned, so the values of stacked rows line up on the
 * right edge.
 */
@Composable
fun ItemDetail(title: String, context: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = colorResource(id = R.color.colorTextAccent),
                fontSize = 14.sp
            )
        )
        Text(
            text = context,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = colorResource(id = R.color.colorTextAccent),
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
        )
    }
}

@Composable
fun PurchaseSuccessRoute(
    email: String,
    bean: String,
    onBack: () -> Unit,
) {
    // Decoding runs again on each recomposition of this route. JSON that is malformed or does not
    // match ConfirmResultBean makes the kotlinx.serialization decoder throw instead of showing the
    // screen.
    val confirmBean = Json.decodeFromString<ConfirmResultBean>(bean)
    PurchaseSuccessScreen(email, confirmBean, onBack)
}

@Composable
fun PurchaseSuccessScreen(
    email: String,
    bean: ConfirmResultBean,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(white)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Tapping this image calls onBack. Padding comes before click in the chain, so the
            // 16dp start inset lies outside the region that click wraps, and only the 40dp icon
            // itself responds.
            Image(
                painter = painterResource(id = R.drawable.ic_back2),
                contentDescription = "closeButton",
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                    )
                    .click { onBack() }
                    .size(40.dp),
                alignment = Alignment.TopStart
            )

            UiHelpers.addVerticalSpacer(30f, Modifier)

            Image(
                painter = painterResource(id = R.drawable.ic_success),
                contentDescription = "icon",
                modifier = Modifier.size(36.dp),
                alignment = Alignment.Center
            )

            UiHelpers.addVerticalSpacer(20f, Modifier)
            Text(
                text = stringResource(id = R.string.payment_successful),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W800
                )
            )


            // The 12dp horizontal padding is handed to UiHelpers.roundedBackground, while the 20dp
            // vertical padding is chained onto the modifier it returns.
            Column(
                modifier =
                UiHelpers.roundedBackground(
                    16f,
                    Modifier.padding(start = 12.dp, end = 12.dp),
                    colorResource(id = R.color.colorViewBackground),
                ).fillMaxWidth().padding(top = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null skuName or orderNo shows as an empty value rather than the text null.
                ItemDetail(stringResource(id = R.string.product_name), bean.skuName ?: "")
                UiHelpers.addVerticalSpacer(16f, Modifier)
                ItemDetail(stringResource(id = R.string.order_number), bean.orderNo ?: "")
                UiHelpers.addVerticalSpacer(16f, Modifier)
                // Currency code and price are joined with no separator, so a code of USD and a
                // price printing as 9.99 give USD9.99.
                ItemDetail(stringResource(id = R.string.total_text), bean.currencyCode + bean.price.toString())
                Spacer(modifier = Modifier.height(16.dp))
                // Only an isSubscribe of exactly 1 counts as active. Any other value, including 0,
                // shows the disabled string. The Auto-renewal label is a literal, not a string
                // resource.
                ItemDetail("Auto-renewal", stringResource(id = if (bean.isSubscribe == 1) R.string.active else R.string.disabled))
            }

            UiHelpers.addVerticalSpacer(24f, Modifier)

            Text(
                text = sendEmailAnnotationString(email),
                style = TextStyle(
                    color = colorResource(id = R.color.colorTextAccent),
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Tag attached to the email's ChildDesign when the notice is built.
 */
private const val TAG_EMAIL = "TAG_EMAIL"

/**
 * The resource string is read before remember because stringResource is composable and cannot run
 * inside remember's calculation lambda. The styled result is rebuilt only when email changes.
 */
@Composable
fun sendEmailAnnotationString(email: String): AnnotatedString {
    val text = stringResource(id = R.string.email_has_send)
    return remember(email) {
        // The email is the only highlighted part. The array is spread into the vararg parameter of
        // toAnnotatedStringParameters.
        val childDesigns = arrayOf(
            ChildDesign(
                childString = email,
                spanStyle = SpanStyle(
                    color = socialBlue,
                    fontWeight = FontWeight.W600,
                ),
                annotatedTag = TAG_EMAIL
            ),
        )
        text.toAnnotatedStringParameters(*childDesigns)
    }
}
