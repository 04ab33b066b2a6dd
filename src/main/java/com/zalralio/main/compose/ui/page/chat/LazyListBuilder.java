/*
 * Builds a lazy list's content for the chat page's message list or the AI reply list. It receives
 * the LazyListScope as its argument and forwards the captured values to msgItems or replyItems,
 * chosen by kind. The two constructors fill the same shared slots with different types, and invoke
 * casts them back per kind. The callee's result is returned.
 */
package com.zalralio.main.compose.ui.page.chat;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements Function1 {
    public final int kind;
    public final State firstState;
    public final State secondState;
    /**
     * Holds a Function1 click action for kind 0 and a Context for kind 1.
     */
    public final Object callbackOrContext;
    /**
     * Holds a FocusRequester for kind 0 and a Function0 for kind 1.
     */
    public final Object focusOrAction;
    public final ChatViewModel viewModel;
    /**
     * Holds a ColumnScopeInstance for kind 0 and a MutableState for kind 1.
     */
    public final Object scopeOrState;

    /**
     * Message-list form. It keeps the enclosing column scope so that msgItems can use it while
     * adding items to the list scope.
     */
    public LazyListBuilder(ColumnScopeInstance columnScopeInstance, ChatViewModel chatViewModel, State state, State state2, Function1 function1, FocusRequester focusRequester) {
        this.kind = 0;
        this.scopeOrState = columnScopeInstance;
        this.viewModel = chatViewModel;
        this.firstState = state;
        this.secondState = state2;
        this.callbackOrContext = function1;
        this.focusOrAction = focusRequester;
    }

    /**
     * Reply-list form. The MutableState in scopeOrState is passed as replyItems' first argument,
     * ahead of the first State.
     */
    public LazyListBuilder(MutableState mutableState, State state, ChatViewModel chatViewModel, Context context, Function0 function0, State state2) {
        this.kind = 1;
        this.scopeOrState = mutableState;
        this.firstState = state;
        this.viewModel = chatViewModel;
        this.callbackOrContext = context;
        this.focusOrAction = function0;
        this.secondState = state2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) this.scopeOrState;
                Function1 aiClickAction = (Function1) this.callbackOrContext;
                FocusRequester focusRequester = (FocusRequester) this.focusOrAction;
                LazyListScope listScope = (LazyListScope) obj;
                // The order of arguments is column scope, view model, the two States, click
                // action, focus requester, and list scope last. This must stay in step with
                // msgItems' parameters.
                result = ChatPageKt$ChatPage$8.msgItems(columnScope, this.viewModel, this.firstState, this.secondState, aiClickAction, focusRequester, listScope);
                return result;
            default:
                MutableState shouldShowResetButton = (MutableState) this.scopeOrState;
                Context context = (Context) this.callbackOrContext;
                Function0 function0 = (Function0) this.focusOrAction;
                LazyListScope listScope2 = (LazyListScope) obj;
                // In this branch the view model comes third, after the MutableState and the first
                // State, and the second State comes just before the list scope.
                result = AIReplyViewKt.replyItems(shouldShowResetButton, this.firstState, this.viewModel, context, function0, this.secondState, listScope2);
                return result;
        }
    }
}
