/*
 * A zero-argument callback that passes one ReportViewModel to one of four static helpers, chosen
 * by the which code fixed at construction, and returns that helper's result. One class can back
 * several callbacks this way, because each instance differs only in which and the model it holds.
 */
package com.zalralio.main.compose.ui.page.main.report;

import kotlin.jvm.functions.Function0;

public final class ReportPageInvoker implements Function0 {
    public final int which;
    public final ReportViewModel viewModel;

    public ReportPageInvoker(ReportViewModel reportViewModel, int i) {
        this.which = i;
        this.viewModel = reportViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return ReportPageKt$ReportPage$3.viewModelAction(this.viewModel);
            case 1:
                return ReportPageKt.viewModelCallback(this.viewModel);
            case 2:
                return ReportPageKt.viewModelHandler(this.viewModel);
            // Every code other than 0, 1 and 2 lands here, so 3 and also out-of-range values such
            // as -1 or 9 all call viewModelListener.
            default:
                return ReportPageKt.viewModelListener(this.viewModel);
        }
    }
}
