/*
 * A zero-argument callback that holds a function and a state object and calls one of two
 * RoleDetailScreen helpers with both. Which 0 reads them as a Function0 and a
 * DTRoleDetailViewModel, and any other code reads them as a Function1 and a Compose State.
 */
package com.zalralio.main.compose.ui.page.roledetail;

import androidx.compose.runtime.State;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoleDetailStateInvoker implements Function0 {
    public final int which;
    /**
     * Stored as the common Function supertype so either arity fits. invoke casts it according to
     * which.
     */
    public final Function function;
    /**
     * Must match the function's branch: a view model for which 0, a State otherwise, or the cast
     * throws.
     */
    public final Object state;

    public RoleDetailStateInvoker(Function function, Object obj, int i) {
        this.which = i;
        this.function = function;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return RoleDetailScreenKt$RoleDetailScreen$2.viewModelAction((Function0) this.function, (DTRoleDetailViewModel) this.state);
            // Codes other than 0 take this branch, for example 1 or -1.
            default:
                return RoleDetailScreenKt$RoleDetailScreen$2.stateCallback((Function1) this.function, (State) this.state);
        }
    }
}
