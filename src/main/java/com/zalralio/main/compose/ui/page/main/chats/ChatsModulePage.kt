/*
 * Renders the chats screen: a DTPage with a fixed background, whose loading flag comes from
 * ChatsViewModel and whose dismiss callback switches that loading off. Inside, a column below the
 * status bar stacks a 56 dp centered title bar above ChatsListView, which receives the same model
 * and both callbacks unchanged.
 */
package com.zalralio.main.compose.ui.page.main.chats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.components.DTPage

@Composable
fun ChatsModulePage(
    onClickExplore: () -> Unit,
    navigate: (MainRoute) -> Unit,
    model: ChatsViewModel = viewModel()
) {
    DTPage(
        background = R.drawable.bg_mine,
        loading = model.loading,
        onDismiss = { model.showLoading(false) }
    ) {
        Column(
            modifier = Modifier.statusBarsPadding().fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().height(56.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.chats_page_title),
                    style = MaterialTheme.typography.headlineLarge.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = 16.sp)
                )
            }
            ChatsListView(
                onClickExplore = onClickExplore,
                navigate = navigate,
                model = model
            )
        }
    }
}
