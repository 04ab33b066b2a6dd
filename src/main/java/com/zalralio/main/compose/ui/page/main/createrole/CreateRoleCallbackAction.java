/*
 * Wraps one Function0 so that invoking this action passes it to runCallback on the result page for
 * variant 0, or to runAction on the role page for any other value.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;

public final class CreateRoleCallbackAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function0 action;

    public CreateRoleCallbackAction(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AIImageResultPageKt.runCallback(this.action);
            default:
                return CreateAIRolePageKt.runAction(this.action);
        }
    }
}
