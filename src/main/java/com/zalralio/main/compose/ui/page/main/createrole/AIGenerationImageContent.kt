/*
 * Builds the full-screen page for choosing how a character image is generated. It shows a title
 * bar, then a three-column lazy grid: two full-width rows (a description editor and a style
 * header), then one cell for each entry in the view model's style list. A confirm button sits in
 * the same constrained box as the grid. Selection and whether generation is allowed are read from
 * the view model on each recomposition. Confirming launches the generate action on the supplied
 * coroutine scope, together with the purchase dialog and the onGenerate callback.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zalralio.main.R
import com.zalralio.main.bean.AIImageStyle
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.view.RequirePurchaseDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every collaborator as a constructor value, so drawing the page needs only a BoxScope. A
 * null keyboardController still lets a tap clear focus.
 */
internal class AIGenerationImageContent(
    val navigationHeight: Dp,
    val viewModel: AIGenerationImageViewModel,
    val scope: CoroutineScope,
    val onGenerate: (roleDescription: String, gender: AIRoleSex, prompt: String) -> Unit,
    val requirePurchaseDialog: RequirePurchaseDialog,
    val onBack: () -> Unit,
    val onGotoPay: () -> Unit,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
) {

    /**
     * Declared as the invoke operator, so an instance is called like a composable function:
     * content(boxScope).
     */
    @Composable
    operator fun invoke(dtPage: BoxScope) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0D1116))
                // Tapping the page clears focus and hides the keyboard
                .click {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
                .statusBarsPadding()
        ) {
            CreateAIRoleTitleBar(
                title = R.string.create_ai_role_page_cell_character_image,
                onBack = onBack,
                onCart = onGotoPay
            )

            BoxWithConstraints(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Fixed(3) gives three equal columns. The bottom padding is 60 dp plus
                // navigationHeight, for example 108 dp when navigationHeight is 48 dp, leaving
                // extra scroll room after the last row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 60.dp + navigationHeight
                    ),
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // The two header keys and the style names share one key space, and lazy grid
                    // keys must be unique. A style named "description" or "image_style" would
                    // therefore clash.
                    item(
                        key = "description",
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        // Passes the outer BoxWithConstraints scope, not the grid item scope, so
                        // the item sees the box's constraints.
                        with(AIImageDescItemContent(this@BoxWithConstraints, viewModel, requirePurchaseDialog)) { Content() }
                    }

                    item(
                        key = "image_style",
                        span = { GridItemSpan(maxLineSpan) }
                    ) {
                        with(AIImageStyleItemContent(this@BoxWithConstraints, viewModel)) { Content() }
                    }

                    val list = viewModel.aiImageStyleList
                    items(
                        list,
                        key = { it.name },
                    ) {
                        // Highlighting depends on == between the current style and this item, so
                        // AIImageStyle equality decides which cell looks selected.
                        ImageStyleItem(
                            style = it,
                            roleSex = viewModel.aiRoleSex,
                            selected = viewModel.imageStyle == it,
                            onItemClicked = remember(viewModel) { AIImageStyleChangeHandler(viewModel) }
                        )
                    }
                }

                // Re-evaluated on every recomposition of this box, so the button's enabled state
                // follows the view model's current inputs.
                val canGo = viewModel.canGenerate()
                val onConfirmClick: () -> Unit = remember(scope, viewModel, onGenerate) {
                    {
                        scope.launch {
                            // Each click starts a new coroutine that builds a fresh generate
                            // action and immediately invokes it.
                            AIImageGenerateAction(requirePurchaseDialog, viewModel, onGenerate)()
                        }
                    }
                }
                ConfirmBtn(
                    enabled = canGo,
                    onGenerateImages = onConfirmClick
                )
            }
        }
    }
}
