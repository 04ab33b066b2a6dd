/*
 * Stores the arguments of one composable call so the call can be repeated when Compose re-runs the
 * scope. invoke switches on kind and casts first and second back to the types that composable
 * expects. For most kinds, value is the changed mask and changed is passed through last. For kinds
 * 3, 5 and 6, value is a plain int argument and changed is the mask. In every case the mask is
 * ORed with 1 and passed through updateChangedFlags before the call.
 */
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
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Recomposition callback that re-invokes one of several composables, selected by {@code kind}.
 */
public final class ComposeSlotAdapter implements Function2 {
    /**
     * Selects the composable in invoke. Values 0 to 13 each have a case; any other value falls to
     * ChatButton.
     */
    public final int kind;
    public final Object first;
    /**
     * For kinds 3, 5 and 6, this is an int argument of the composable. For the others, it is the
     * mask that gets bit 0 set.
     */
    public final int value;
    public final Object second;
    /**
     * For kinds 3, 5 and 6, this is the mask. For the others, it is passed unchanged as the final
     * argument.
     */
    public final int changed;

    /**
     * Fixes kind 5 (ImageList). For example, (0, 1, list, onClick) calls ImageList(list, 0,
     * onClick) with mask updateChangedFlags(1 | 1).
     */
    public ComposeSlotAdapter(int value, int changed, List first, Function1 second) {
        this.kind = 5;
        this.first = first;
        this.value = value;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Differs from the kind 3 constructor only in the static type of the last parameter, which
     * decides whether kind 6 or kind 3 is built.
     */
    public ComposeSlotAdapter(int value, int changed, Function0 second, Function0 first) {
        this.kind = 6;
        this.value = value;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    public ComposeSlotAdapter(int value, int changed, Function0 second, Function1 first) {
        this.kind = 3;
        this.second = second;
        this.value = value;
        this.first = first;
        this.changed = changed;
    }

    /**
     * General form: the caller supplies kind, and must supply objects whose types match that
     * kind's casts.
     */
    public ComposeSlotAdapter(int value, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Puts the view model in first and the function in second, which fits kinds 2, 4, 7, 10 and
     * 11.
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
        switch (kind) {
            case 0:
            {
                // For example, with value 6 the mask passed on is updateChangedFlags(6 | 1 = 7).
                ReactiveEffectKt.ReactiveEffect(first, (Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 1:
            {
                // The title argument is unboxed from first, not taken from value, because value is
                // the mask here; a null first would throw on unboxing.
                SVTopBarKt.SVTopBar((Integer) first, (Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 2:
            {
                AboutMePageKt.AboutMePage((Function0) second, (AboutViewModel) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 3:
            {
                // The int argument is value, and the mask comes from changed.
                MineAssetsScreenKt.TopBar((Function0) second, value, (Function1) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4:
            {
                FeedbackPageKt.FeedbackPage((Function0) second, (FeedbackViewModel) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 5:
            {
                AIImageResultPageKt.ImageList((List) first, value, (Function1) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 6:
            {
                CreateAIRolePageKt.CreateAIRoleTitleBar(value, (Function0) second, (Function0) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 7:
            {
                ForgetPasswordPageKt.ForgetPasswordPage((Function0) second, (ForgetPasswordViewModel) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 8:
            {
                LoginScreenKt.GoogleLogin((Modifier) first, (Function1) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 9:
            {
                // Unlike the other view-model kinds, the view model sits in second here and the
                // member data in first. value is the changed mask; ItemUserEmail has no defaulted
                // parameter, so changed (a defaults mask in the other two-object kinds) goes unused.
                UserInfoScreenKt.ItemUserEmail((MemberBean) first, (SvUserInfoViewModel) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 10:
            {
                // Unlike the other view-model kinds, ReportPage takes the view model first and the
                // function second.
                ReportPageKt.ReportPage((ReportViewModel) first, (Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 11:
            {
                OrderPageKt.OrderPage((Function0) second, (OrderViewModel) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 12:
            {
                OrderPageKt.ErrorMessage((String) first, (Modifier) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            case 13:
            {
                OrderPageKt.Orders((LazyPagingItems) first, (Modifier) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
            default:
            {
                // Reached for any kind outside 0 to 13, so a wrong kind shows up as a
                // ClassCastException here instead of a missing case.
                RoleDetailScreenKt.ChatButton((Modifier) first, (Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), changed);
                return Unit.INSTANCE;
            }
        }
    }
}
