/*
 * Zero-argument callback that applies one of four page-level calls to a captured
 * FeedbackViewModel, chosen by $id: two paths to openBackDialog, then hideLoading and
 * hideBackDialog.
 */
package com.zalralio.main.compose.ui.page.feedback;

import kotlin.jvm.functions.Function0;

public final class FeedbackViewModelThunk implements Function0 {
    // Chooses which call invoke() makes
    public final int $id;
    public final FeedbackViewModel viewModel;

    public FeedbackViewModelThunk(FeedbackViewModel viewModel, int id) {
        this.$id = id;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Case 0 goes through the nested FeedbackPage lambda class, while case 1 calls
                // FeedbackPageKt directly. Both return that call's result.
                return FeedbackPageKt$FeedbackPage$3.openBackDialogFromPage(this.viewModel);
            case 1:
                return FeedbackPageKt.openBackDialog(this.viewModel);
            case 2:
                return FeedbackPageKt.hideLoading(this.viewModel);
            // Any id from 3 upward, and any negative id, calls hideBackDialog.
            default:
                return FeedbackPageKt.hideBackDialog(this.viewModel);
        }
    }
}
