/*
 * Draws one create-role form section as a full-width column with three cells: personality tags,
 * opening remarks and character introduction, separated by fixed spacers. Each cell reads its
 * values from the view model when it composes. Edits go back through small callback objects or
 * companion helpers, each forwarding to a single view model method. Because invoke is an
 * AnimatedVisibilityScope extension, it can only be called where such a scope is the receiver.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.db.table.AIRoleTag

class CreateRoleFieldsContent(private val viewModel: CreateAIRoleViewModel) {
    @Composable

    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val selectedTags = viewModel.selectedTags
            // The second lambda opens the tag picker sheet; the third passes a tapped tag to
            // onSelectTag.
            PersonalityCell(
                selectedTags,
                { openSelectTagSheet(viewModel) },
                { onTagPicked(viewModel, it) }
            )
            DTVerticalSpacer(14.dp)
            val openingRemarks = viewModel.openingRemarks
            val openingRemarksInfringingWord = viewModel.openingRemarksInfringingWord
            // The cell gets the infringing-word value along with the text, so both come from the
            // same view model read.
            OpeningRemarksCell(
                openingRemarks,
                openingRemarksInfringingWord,
                OpeningRemarksChangeAction(viewModel)
            )
            DTVerticalSpacer(14.dp)
            val characterIntroduction = viewModel.characterIntroduction
            val characterIntroductionInfringingWord = viewModel.characterIntroductionInfringingWord
            CharacterIntroductionCell(
                characterIntroduction,
                characterIntroductionInfringingWord,
                CharacterIntroductionChangeAction(viewModel)
            )
            // The bottom gap is 35 dp, larger than the 14 dp gaps between cells.
            DTVerticalSpacer(35.dp)
        }
    }

    companion object {
        fun openSelectTagSheet(viewModel: CreateAIRoleViewModel) {
            viewModel.showSelectTagBottomSheet(true)
        }

        /**
         * The second onSelectTag argument is always false on this path; its effect is decided
         * inside the view model.
         */
        fun onTagPicked(viewModel: CreateAIRoleViewModel, tag: AIRoleTag) {
            viewModel.onSelectTag(tag, false)
        }
    }
}
