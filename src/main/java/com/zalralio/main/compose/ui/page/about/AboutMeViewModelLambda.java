/*
 * Zero-argument callback bound to one AboutViewModel that forwards to one of three page actions
 * chosen by variant. Variant 0 runs the view-model action from the AboutMePage lambda, 1 hides
 * loading, and any other value hides the update dialog.
 */
package com.zalralio.main.compose.ui.page.about;

import kotlin.jvm.functions.Function0;

public final class AboutMeViewModelLambda implements Function0 {
    public final int variant;
    public final AboutViewModel viewModel;

    public AboutMeViewModelLambda(AboutViewModel aboutViewModel, int variant) {
        this.variant = variant;
        this.viewModel = aboutViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        AboutViewModel aboutViewModel = this.viewModel;
        switch (variant) {
            case 0:
                return AboutMePageKt$AboutMePage$2.runViewModelAction(aboutViewModel);
            case 1:
                return AboutMePageKt.hideLoading(aboutViewModel);
            default:
                return AboutMePageKt.hideUpdateDialog(aboutViewModel);
        }
    }
}
