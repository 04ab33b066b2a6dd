/*
 * Renders a full-screen voice picker: a title bar, a scrollable tab row, a horizontal pager with
 * one page per tab, and a confirm button. Tab labels and pages both come from the view model's
 * tab-to-flow map, so page index N shows the flow stored under the N-th key. Each page collects
 * its own voice list flow and draws rows whose selection and loading badge come from the view
 * model. Tapping a tab animates the pager, tapping a row reports that voice to the view model, and
 * confirm passes the selected voice to the caller.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white6
import com.zalralio.main.compose.theme.white60
import com.zalralio.main.compose.ui.components.BasicVoiceLoading
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTScrollableTabRow
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.db.table.Voice
import kotlinx.coroutines.launch

const val SELECT_VOICE_KEY = "SELECT_VOICE_KEY"

@Composable
fun SelectVoicePage(
    onBack: () -> Unit,
    onConfirm: (Voice) -> Unit,
    viewModel: SelectVoiceViewModel
) {
    // The page count is read from the map on each query, while the tab list below is captured
    // once, so the map must keep the same keys in the same order for the tab and page indices to
    // line up.
    val pagerState = rememberPagerState(pageCount = { viewModel.tabVoicesMap.size })
    val coroutineScope = rememberCoroutineScope()
    // The key order of the map fixes both the tab order and the page order.
    val tabs = remember { viewModel.tabVoicesMap.keys.toList() }
    DTPage {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFF1B1B20))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            TitleBar(onBack)
            DTVerticalSpacer(8.dp)
            // The row highlights pagerState.currentPage, so swiping also moves the highlight.
            // animateScrollToPage suspends, so the click launches it in the remembered scope. The
            // tab text passed to the callback is ignored.
            Tabs(
                tabs = tabs,
                pagerState.currentPage
            ) { page, _ ->
                coroutineScope.launch { pagerState.animateScrollToPage(page) }
            }
            DTVerticalSpacer(18.dp)
            // Weight 1f gives the pager all the height left after the title, tabs, spacers and
            // button, which keeps the button at the bottom.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) { page ->
                val voiceListFlow = viewModel.tabVoicesMap[tabs[page]]!!
                // Collection follows the lifecycle, so the list stops updating while the screen is
                // below STARTED. The lookup above asserts non-null, so every tab key must exist in
                // the map.
                val voiceList by voiceListFlow.collectAsStateWithLifecycle()
                // Selection and playing id are re-read from the view model each time this page
                // recomposes.
                VoiceList(
                    selectedVoice = viewModel.getSelectedVoice(),
                    playingVoiceId = viewModel.getPlayingVoiceId(),
                    voices = voiceList,
                    onVoiceSelected = viewModel::onVoiceSelected
                )
            }
            DTVerticalSpacer(16.dp)
            // The button is enabled only when a selection exists, which is what lets the non-null
            // assertion in onClick hold. The selection is read again at tap time.
            ConfirmBtn(enabled = viewModel.getSelectedVoice() != null, onClick = {
                val voice = viewModel.getSelectedVoice()!!
                onConfirm(voice)
            })
            DTVerticalSpacer(16.dp)
        }
    }
}

/**
 * Shows a circular back icon and a title that is centered across the whole bar.
 */
@Composable
private fun TitleBar(
    onBack: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Clipping before clickable keeps the touch ripple inside the circle.
        Image(
            painter = painterResource(R.drawable.ic_create_ai_role_back),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .clickable {
                    onBack.invoke()
                }
        )
        DTHorizontalSpacer(10.dp)
        Text(
            text = stringResource(R.string.select_voice_page_title),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
        // 46dp equals the 36dp icon plus the 10dp gap, so the weighted title sits centered on the
        // full row width.
        DTHorizontalSpacer(46.dp)
    }
}

/**
 * Draws one tab per label. The tab at pageIndex gets larger, bold, onPrimary text, and the others
 * are drawn smaller in white60.
 */
@Composable
fun Tabs(tabs: List<String>, pageIndex: Int, onTabClick: (Int, String) -> Unit) {
    DTScrollableTabRow(
        selectedTabIndex = pageIndex,
        edgePadding = 22.dp,
    ) {
        tabs.forEachIndexed { index, text ->
            val last = index == tabs.lastIndex
            val selected = pageIndex == index
            // A 20dp end gap separates tabs, while the last tab gets 0dp so the row ends with only
            // its edge padding. The text colors below are set explicitly, so they do not come from
            // this content color.
            Tab(
                selected = selected,
                onClick = { onTabClick(index, text) },
                modifier = Modifier.padding(
                    end = if (last) 0.dp else 20.dp,
                ),
                selectedContentColor = Color.Transparent
            ) {
                // Line height stays at 1.5 times the font size in both states: 15sp gives 22.5sp
                // and 13sp gives 19.5sp.
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = if (selected) MaterialTheme.colorScheme.onPrimary else white60,
                        fontSize = if (selected) 15.sp else 13.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        lineHeight = if (selected) 22.5.sp else 19.5.sp
                    )
                )
            }
        }
    }
}

/**
 * Passes the confirm label, a full-width 46dp modifier, the enabled flag and two colors to
 * DTButton: the theme primary and a fixed grey.
 */
@Composable
private fun ConfirmBtn(enabled: Boolean, onClick: () -> Unit) =
    DTButton(
        R.string.confirm,
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(46.dp),
        enabled,
        MaterialTheme.colorScheme.primary,
        Color(0xFF636364),
        onClick = onClick
    )


//voiceList
@Composable
private fun VoiceList(
    selectedVoice: Voice?,
    playingVoiceId: String?,
    voices: List<Voice>,
    onVoiceSelected: (Voice) -> Unit
) {
    // Rows are spaced 12dp apart and fill the pager page.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        buildVoiceItems(voices, selectedVoice, playingVoiceId, onVoiceSelected)
    }
}

/**
 * Emits one lazy item per voice, keyed by voice id so a row keeps its identity when the list
 * updates. Lazy lists require unique keys, so two voices with the same id would fail.
 */
private fun LazyListScope.buildVoiceItems(
    voices: List<Voice>,
    selectedVoice: Voice?,
    playingVoiceId: String?,
    onVoiceSelected: (Voice) -> Unit,
) {
    // A row counts as selected when it equals selectedVoice. The loading badge shows when
    // playingVoiceId parses to a number equal to the voice id: "42" matches id 42, while null or
    // "abc" gives false.
    items(
        count = voices.size,
        key = { voices[it].id },
        contentType = { null },
        itemContent = {
            val voice = voices[it]
            val isSelected = voice == selectedVoice
            val loadingVisible = playingVoiceId?.toLongOrNull()?.let { id -> id == voice.id }
                ?: false
            VoiceItem(
                voice = voice,
                isSelected = isSelected,
                loadingVisible = loadingVisible,
                onClick = { onVoiceSelected(voice) }
            )
        }
    )
}

/**
 * Draws a 56dp rounded row with the voice name, an optional badge, an info line and a selected or
 * unselected icon. Tapping anywhere on the row calls onClick.
 */
@Composable
fun VoiceItem(
    voice: Voice,
    isSelected: Boolean,
    loadingVisible: Boolean,
    onClick: () -> Unit
) {
    // The clip comes before both clickable and background, so the ripple and the fill share the
    // 8dp rounded shape. The inner padding comes last, so the fill covers the whole row.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                onClick.invoke()
            }
            .background(color = white6)
            .padding(start = 12.dp, end = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The text column takes all the width not used by the spacer and the 20dp icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.heightIn(min = 16.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f, fill = false) lets a long name shrink and end in an ellipsis without
                // pushing the badge out of the row. A short name keeps its natural width, so the
                // badge sits right after it.
                Text(
                    text = voice.showName,
                    modifier = Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.bodyMedium
                        .copy(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 14.sp
                        ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The badge shows only on the selected row, so a playing voice that is not
                // selected shows no loading indicator.
                if (isSelected) {
                    DTHorizontalSpacer(10.dp)
                    BasicVoiceLoading(
                        loadingVisible,
                        Modifier
                            .size(width = 38.dp, height = 16.dp)
                            .clip(RoundedCornerShape(9.dp, 10.dp, 10.dp, 1.dp))
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFFF4A0FF),
                                        Color(0xFFD64FFF),
                                        Color(0xFF684EFF),
                                    )
                                )
                            )
                    )
                }
            }
            DTVerticalSpacer(2.dp)
            // The second line shows voice.getInfo() in a smaller 11sp label style.
            Text(
                text = voice.getInfo(),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.onTertiary,
                    fontSize = 11.sp
                )
            )
        }
        DTHorizontalSpacer(10.dp)
        // Tint Unspecified draws the icon in the drawable's own colors rather than the content
        // color.
        Icon(
            painter = if (isSelected)
                painterResource(R.drawable.ic_voice_selected)
            else
                painterResource(R.drawable.ic_voice_unselected),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
    }
}
