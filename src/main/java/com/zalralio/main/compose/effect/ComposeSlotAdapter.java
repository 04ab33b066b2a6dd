package com.zalralio.main.compose.effect;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import androidx.paging.compose.LazyPagingItems;

import com.zalralio.main.compose.ui.components.SVTopBarKt;
import com.zalralio.main.compose.ui.page.about.AboutMePageKt;
import com.zalralio.main.compose.ui.page.about.AboutViewModel;
import com.zalralio.main.compose.ui.page.assets.MineAssetsScreenKt;
import com.zalralio.main.compose.ui.page.feedback.FeedbackPageKt;
import com.zalralio.main.compose.ui.page.feedback.FeedbackViewModel;
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultPageKt;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePageKt;
import com.zalralio.main.compose.ui.page.main.mine.ForgetPasswordPageKt;
import com.zalralio.main.compose.ui.page.main.mine.ForgetPasswordViewModel;
import com.zalralio.main.compose.ui.page.main.mine.LoginScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.SvUserInfoViewModel;
import com.zalralio.main.compose.ui.page.main.mine.UserInfoScreenKt;
import com.zalralio.main.compose.ui.page.main.report.ReportPageKt;
import com.zalralio.main.compose.ui.page.main.report.ReportViewModel;
import com.zalralio.main.compose.ui.page.order.OrderPageKt;
import com.zalralio.main.compose.ui.page.order.OrderViewModel;
import com.zalralio.main.compose.ui.page.roledetail.RoleDetailScreenKt;
import com.ellerix.membership.api.bean.MemberBean;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes one of several composables, selected by {@code kind}.
 */
public final class ComposeSlotAdapter implements Function2 {
    public final int kind;
    public final Object first;
    public final int value;
    public final Object second;
    public final int changed;

    /**
     * Fixes kind 5: first holds the list and second holds the Function1, matching the casts in
     * case 5.
     */
    public ComposeSlotAdapter(int value, int changed, List first, Function1 second) {
        this.kind = 5;
        this.first = first;
        this.value = value;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind 6. The third argument goes to second and the fourth to first, as case 6 expects.
     */
    public ComposeSlotAdapter(int value, int changed, Function0 second, Function0 first) {
        this.kind = 6;
        this.value = value;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Fixes kind 3: the Function0 goes to second and the Function1 to first, matching case 3.
     */
    public ComposeSlotAdapter(int value, int changed, Function0 second, Function1 first) {
        this.kind = 3;
        this.second = second;
        this.value = value;
        this.first = first;
        this.changed = changed;
    }

    /**
     * General form. first and second must have the types the chosen kind casts them to, or invoke
     * throws ClassCastException.
     */
    public ComposeSlotAdapter(int value, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
        this.changed = changed;
    }

    /**
     * The view model always lands in first and the function in second. This suits kinds 2, 4, 7,
     * 10 and 11, but not 9.
     */
    public ComposeSlotAdapter(Function0 function, ViewModel viewModel, int value, int changed, int kind) {
        this.kind = kind;
        this.second = function;
        this.first = viewModel;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object updateFlags) {
        // Any kind outside 0 to 13 falls to the default chat-button case instead of failing.
        switch (kind) {
            case 0:
            {
                // first is passed uncast, so any type is accepted here.
                return ReactiveEffectKt.reactiveEffectRecompose(first, (Function0) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 1:
            {
                return SVTopBarKt.invokeSVTopBar((Integer) first, (Function0) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 2:
            {
                return AboutMePageKt.recomposeAboutMePage((Function0) second, (AboutViewModel) first, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 3:
            {
                return MineAssetsScreenKt.topBarEntry((Function0) second, value, (Function1) first, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 4:
            {
                return FeedbackPageKt.invokeFeedbackPage((Function0) second, (FeedbackViewModel) first, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 5:
            {
                return AIImageResultPageKt.rerenderImageList((List) first, value, (Function1) second, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 6:
            {
                return CreateAIRolePageKt.invokeTitleBar(value, (Function0) second, (Function0) first, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 7:
            {
                return ForgetPasswordPageKt.forgetPasswordPageUpdate((Function0) second, (ForgetPasswordViewModel) first, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 8:
            {
                return LoginScreenKt.googleLoginUpdate((Modifier) first, (Function1) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 9:
            {
                // Unlike the other view-model kinds, the view model sits in second here and the
                // member data in first.
                return UserInfoScreenKt.updateItemUserEmail((MemberBean) first, (SvUserInfoViewModel) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 10:
            {
                return ReportPageKt.updateReportPage((ReportViewModel) first, (Function0) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 11:
            {
                return OrderPageKt.orderPageScopeUpdate((Function0) second, (OrderViewModel) first, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 12:
            {
                // Kinds 12 and 13 carry the Modifier in second, whereas kind 8 and the default
                // carry it in first.
                return OrderPageKt.errorMessageScopeUpdate((String) first, (Modifier) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            case 13:
            {
                return OrderPageKt.ordersScopeUpdate((LazyPagingItems) first, (Modifier) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
            default:
            {
                return RoleDetailScreenKt.recomposeChatButton((Modifier) first, (Function0) second, value, changed, (Composer) composer, (Integer) updateFlags);
            }
        }
    }
}
