/*
 * Shows the app's supported languages as a selectable list and switches the app language when
 * another entry is tapped. LanguagePage keeps the current choice in local state, seeded from
 * UserManager, and renders one LanguageItem row per AppSupportedLanguage entry. Tapping the
 * already-selected row only calls onBack. Tapping a different row updates the local state, saves
 * the id through UserManager, and then relaunches MainActivity. LanguageItem holds no state of its
 * own; the caller passes in its selection and divider flags.
 */
@file:JvmName("LanguagePageKt")
package com.zalralio.main.compose.ui.page.main.language

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.theme.SocialBlue
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.theme.White8
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.SVTopBar

/**
 * Draws one 52dp row. The clickable modifier comes before the padding, so the tap area covers the
 * full width, including the 24dp side insets.
 */
@Composable
fun LanguageItem(
    language: AppSupportedLanguage,
    selected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The title's weight(1f) takes all the space left over, which pins the check icon to the
        // right edge.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = language.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = if (selected) SocialBlue else White,
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
                )
            )
            // The spacer is laid out whether or not the row is selected, so unselected titles also
            // stop 18dp short of the edge.
            DTHorizontalSpacer(18.dp)
            if (selected) {
                Image(
                    painter = painterResource(R.drawable.ic_language_check),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        // The divider is aligned to the bottom inside the Box, so it overlays the row and does not
        // add to its 52dp height.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                thickness = 0.5.dp,
                color = White8
            )
        }
    }
}

@Composable
fun LanguagePage(onBack: () -> Unit) {
    // remember reads UserManager.language only on first composition; after that, the highlight
    // follows this local state.
    var localLanguage by remember { mutableStateOf(UserManager.language) }

    // This is null when there is no hosting activity. In that case the choice is still saved, but
    // no restart happens.
    val activity: Activity? = LocalActivity.current

    val languages = AppSupportedLanguage.entries

    DTPage(
        background = R.drawable.bg_mine
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            SVTopBar(titleId = R.string.language, onBack = onBack)

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {

                // Items are keyed by language id, so ids must be unique across entries, because
                // LazyColumn rejects duplicate keys.
                itemsIndexed(
                    items = languages,
                    key = { _, item -> item.id }
                ) { index, language ->
                    val selected = localLanguage == language
                    // For example, with 3 entries lastIndex is 2, so rows 0 and 1 get a divider
                    // and the last row does not.
                    val showDivider = index < languages.lastIndex
                    LanguageItem(
                        language = language,
                        selected = selected,
                        showDivider = showDivider,
                        onClick = {
                            if (selected) {
                                // Re-selecting the current language just leaves the page, with no
                                // save and no restart.
                                onBack()
                            } else {
                                // The local state is set first so the highlight moves at once,
                                // even if the activity is null.
                                localLanguage = language
                                // The id is saved before MainActivity starts, so the new screen
                                // can read the updated language.
                                UserManager.setLanguageId(language.id)
                                // Restart the main screen in a fresh task so the new language applies
                                activity?.let {
                                    it.startActivity(
                                        Intent(it, MainActivity::class.java).apply {
                                            // NEW_TASK together with CLEAR_TASK finishes every
                                            // activity in the current task, this one included,
                                            // before MainActivity opens.
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
