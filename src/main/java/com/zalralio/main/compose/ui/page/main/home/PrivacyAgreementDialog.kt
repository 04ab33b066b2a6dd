/*
 * Shows a privacy agreement dialog on the home page one second after it enters composition, but
 * only while UserManager reports that the user has not agreed yet. The message is a localized
 * template filled with three link labels. Each label gets an underline style and a "CLICKABLE"
 * string annotation that packs a target activity class name, an extra key and a URL. A tap is
 * mapped through the stored text layout back to one of these annotations, which then starts that
 * activity. The accept button starts statistics, records agreement and hides the dialog, while the
 * dismiss callback leaves showDialog unchanged.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.App
import com.zalralio.main.R
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.dialog.DTDialog
import com.zalralio.main.config.Constant
import com.zalralio.main.utils.StatisticsUtil
import kotlinx.coroutines.delay

@Composable
fun PrivacyAgreementDialog() {
    // Starts false so nothing is drawn until the delayed check has read the agreement flag.
    val showDialog = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once per entry into composition; if the composable leaves within
    // the one-second delay, the coroutine is cancelled and the flag is never read.
    LaunchedEffect(Unit) {
        delay(1000)
        showDialog.value = !UserManager.isAgreePrivacyPolicy
    }

    if (showDialog.value) {
        val context = LocalContext.current
        val terms = stringResource(R.string.terms)
        val eula = stringResource(R.string.eula_detail)
        val privacy = stringResource(R.string.policy)
        // The placeholders are filled in the order terms, eula, privacy, and each label must end
        // up verbatim in the result so the indexOf search below can find it.
        val unstyledText = String.format(
            stringResource(R.string.privacy_agreement_dialog_content),
            terms, eula, privacy
        )
        val linkColor = MaterialTheme.colorScheme.secondary
        val clickableItems = listOf(
            ClickableItem(
                terms, WebActivity::class.java, linkColor,
                "url", Constant.terms + Constant.webParams
            ),
            ClickableItem(
                eula, WebActivity::class.java, linkColor,
                "url", Constant.eula + Constant.webParams
            ),
            ClickableItem(
                privacy, WebActivity::class.java, linkColor,
                "url", Constant.privacy + Constant.webParams
            )
        )
        val styledText = buildAnnotatedString {
            append(unstyledText)
            clickableItems.forEach { item ->
                val start = unstyledText.indexOf(item.text)
                // A missing label throws while the dialog is composed instead of quietly dropping
                // the link.
                if (start == -1) throw IllegalStateException("文本中未找到 ${item.text}")
                val end = start + item.text.length
                addStyle(SpanStyle(color = item.color, textDecoration = TextDecoration.Underline), start, end)
                addStringAnnotation(
                    tag = "CLICKABLE",
                    annotation = "${item.target.name}|${item.paramKey}|${item.paramValue}",
                    start = start,
                    end = end
                )
            }
        }
        DTDialog(onDismiss = {
            // nothing
        }) {
            // Holds the most recent layout reported by onTextLayout; taps that arrive before the
            // first layout find null and are ignored.
            val layoutResult = remember {
                mutableStateOf<TextLayoutResult?>(null)
            }
            // The box is square, with its height equal to its width, and the background image
            // fills it; the content column inside uses fixed dp offsets and sizes.
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(1F), contentAlignment = Alignment.TopCenter) {
                Image(painter = painterResource(R.drawable.image_privacy_agreement_bg), contentDescription = null,
                    modifier = Modifier.fillMaxSize())
                Column(modifier = Modifier.padding(top = 52.dp).width(301.dp).height(287.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    DTVerticalSpacer(36.dp)
                    Image(painter = painterResource(R.drawable.image_welcome_to_zalralio), contentDescription = null,
                        modifier = Modifier.padding(horizontal = 40.dp).fillMaxWidth())
                    DTVerticalSpacer(10.dp)
                    // weight(1F) gives the text whatever height the 287dp column has left after
                    // the fixed items, and verticalScroll lets longer text scroll inside that
                    // space.
                    Text(
                        text = styledText,
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .weight(1F)
                            .verticalScroll(rememberScrollState())
                            .pointerInput(Unit) {
                                detectTapGestures { pos ->
                                    layoutResult.value?.let { layout ->
                                        val offset = layout.getOffsetForPosition(pos)
                                        // A zero-width query at that offset returns annotations
                                        // whose range covers it, so a tap outside the three labels
                                        // finds nothing and does nothing.
                                        styledText.getStringAnnotations("CLICKABLE", offset, offset).firstOrNull()?.let { annotation ->
                                            val list = annotation.item.split("|")
                                            // If the URL itself contains "|", the split yields
                                            // more than three parts and the tap is ignored.
                                            if (list.size == 3) {
                                                // The activity class is loaded again from its stored
                                                // name, and the URL is passed as the extra named by
                                                // the second part.
                                                val intent = Intent(context, Class.forName(list[0]))
                                                intent.putExtra(list[1], list[2])
                                                context.startActivity(intent)
                                            }
                                        }
                                    }
                                }
                            },
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        onTextLayout = {
                            layoutResult.value = it
                        }
                    )
                    DTVerticalSpacer(10.dp)
                    DTButton(text = stringResource(R.string.privacy_agreement_dialog_accept_btn_text),
                        backgroundBrush = Brush.horizontalGradient(
                            listOf(Color(0xFFF4A0FF), Color(0xFFD64FFF), Color(0xFF684EFF))
                        ), modifier = Modifier.padding(horizontal = 31.dp).fillMaxWidth().height(42.dp),
                        shape = RoundedCornerShape(6.dp), textStyle = TextStyle.Default.copy(fontSize = 14.sp, fontWeight = FontWeight.W700), onClick = {
                            StatisticsUtil.init(context, true, App.showLog)
                            acceptPrivacyPolicy(showDialog)
                        })
                    DTVerticalSpacer(36.dp)
                }
            }
        }
    }
}

/**
 * Records agreement through UserManager, whose flag the delayed check reads, then clears
 * showDialog so the whole dialog leaves composition.
 */
private fun acceptPrivacyPolicy(showDialog: MutableState<Boolean>) {
    UserManager.setAgreePrivacyPolicy()
    showDialog.value = false
}
