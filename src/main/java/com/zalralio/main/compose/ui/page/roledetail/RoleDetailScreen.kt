/*
 * Builds the role detail screen in Compose: a top bar with back, collect and report icons, a
 * header image with the role name and an optional thumbnail row, the description with tag chips,
 * and a bottom chat button. RoleDetailScreen collects the role-with-tags and user-role flows from
 * DTRoleDetailViewModel and the VIP flow from Membership. It wraps everything in a DTPage whose
 * loading overlay follows the model's loading flag, then passes the collected state and all
 * callbacks to RoleDetailScreenBoxContent and renders its Content(). The smaller composables take
 * only plain values and callbacks, so they keep no state of their own.
 */
package com.zalralio.main.compose.ui.page.roledetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.theme.White10
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRole

@Composable
internal fun ChatButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The background is applied before navigationBarsPadding so the dark colour also fills the
    // area behind the navigation bar, while the button itself sits above it with 20dp below.
    Box(modifier
        .fillMaxWidth()
        .background(Color(0xFF0D1116))
        .navigationBarsPadding()
        .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 20.dp)) {
        DTButton(R.string.chat, Modifier.fillMaxWidth().height(46.dp), backgroundColor = MaterialTheme.colorScheme.primary, contentColor = White, onClick = onClick)
    }
}

@Composable
internal fun DetailsTopBar(onBack: () -> Unit, collected: Boolean, onCollect: () -> Unit, onReport: () -> Unit) {
    // statusBarsPadding comes first so the 56dp bar starts below the status bar instead of being
    // squeezed into it.
    Row(Modifier.statusBarsPadding().fillMaxWidth().height(56.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // A tint of Color.Unspecified keeps each drawable's own colours; clipping to CircleShape
        // before clickable makes the touch ripple round.
        Icon(painterResource(R.drawable.ic_back2), "back",
            Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onBack), tint = Color.Unspecified)
        // The weighted spacer takes all free width, which pushes the collect and report icons to
        // the right edge.
        Spacer(Modifier.weight(1f))
        Icon(painterResource(if (collected) R.drawable.ic_collected else R.drawable.ic_uncollected), null,
            Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onCollect), tint = Color.Unspecified)
        DTHorizontalSpacer(10.dp)
        Icon(painterResource(R.drawable.ic_report), "report",
            Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onReport), tint = Color.Unspecified)
    }
}

@Composable
fun ImageRow(list: List<String>, vip: Boolean, onPreview: (Int, Boolean) -> Unit) {
    val view = LocalContext.current
    // spacedBy with CenterHorizontally puts 12dp between thumbnails and centres the row when the
    // images are narrower than the screen.
    LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)) {
        // Each item is keyed by its URL, so the list must not hold the same URL twice, because
        // lazy list keys have to be unique.
        itemsIndexed(list, key = { _, url -> url }) { index, img ->
            ImageRowItem(list, vip, onPreview, view)(this, index)
        }
    }
}

@Composable
internal fun NameAndImages(role: AIRole?, vip: Boolean, vipIcon: String?, onPreview: (Int, Boolean) -> Unit) {
    // With no role loaded, nothing is drawn.
    if (null == role) return
    // A role with exactly one image gets a 700dp header and no thumbnail row. Any other count, for
    // example three images, gives a 500dp header with the row shown above the name.
    val isWaifu = role.images.size == 1
    Box(Modifier.fillMaxWidth().height(if (isWaifu) 700.dp else 500.dp)) {
        // The full-size header image is loaded from vipIcon, not from role.images, and is cropped
        // to fill the box.
        AsyncImage(vipIcon, "img", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // This 140dp gradient fades from transparent to the page colour at the bottom, so the name
        // and thumbnails stay readable over the image.
        Box(Modifier.fillMaxWidth().height(140.dp).background(Brush.verticalGradient(listOf(Color(0x00000000), Color(0xFF0D1116)))).align(Alignment.BottomCenter))
        Column(Modifier.align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (!isWaifu) { ImageRow(role.images, vip, onPreview); DTVerticalSpacer(16.dp) }
            Text(role.name, Modifier.padding(horizontal = 20.dp).fillMaxWidth(), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.headlineLarge.copy(color = White, fontSize = 20.sp))
        }
    }
}

@Composable
fun RoleDetailScreen(onBack: () -> Unit, onChatClick: (roleId: Long, sessionId: Long) -> Unit, onLogin: () -> Unit, onBuy: () -> Unit, onReport: (String) -> Unit, model: DTRoleDetailViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsStateWithLifecycle collects only while the screen's lifecycle is at least started.
    val tagsAndRole = model.aiRoleWithTagsFlow.collectAsStateWithLifecycle()
    val userRole = model.userAIRoleFlow.collectAsStateWithLifecycle()
    val vip = Membership.vipStateFlow.collectAsStateWithLifecycle()
    // Dismissing the page's loading overlay turns the model's loading flag off.
    DTPage(loading = model.loading, onDismiss = { model.showLoading(false) }) {
        // The State holders are passed rather than their values, so they are read inside the child
        // content.
        RoleDetailScreenBoxContent(onBack, onLogin, model, onReport, tagsAndRole, scope, context, onBuy, onChatClick, vip, userRole).Content()
    }
}

// ─── RoleInfo ────────────────────────────────────────────────────────────

@Composable
internal fun RoleInfo(tagsAndRole: AIRoleWithTags?) {
    // A null result renders nothing, the same as a missing role in NameAndImages.
    if (null == tagsAndRole) return
    val (role, tags) = tagsAndRole
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A blank description is skipped together with its spacer, so no empty gap is left.
        if (role.description.isNotBlank()) {
            Text(role.description, Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFFECEBED), fontSize = 13.sp))
            DTVerticalSpacer(14.dp)
        }
        // The divider, the chips and the trailing 20dp spacer appear only when the role has at
        // least one tag.
        if (tags.isNotEmpty()) {
            HorizontalDivider(Modifier.fillMaxWidth(), 0.5.dp, Color(0xFF323436))
            DTVerticalSpacer(14.dp)
            FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // RoundedCornerShape(50) rounds each corner by 50 percent, which turns every tag
                // into a pill; FlowRow wraps chips onto new lines with 12dp between rows.
                tags.forEach { tag ->
                    Box(
                        Modifier.clip(RoundedCornerShape(50)).background(White10).padding(horizontal = 14.dp, vertical = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(tag.name, style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = 14.sp, lineHeight = 19.6.sp))
                    }
                }
            }
            DTVerticalSpacer(20.dp)
        }
    }
}
