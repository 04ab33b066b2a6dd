/*
 * Packs the three arguments and changed flags of one of many composable calls so the Compose
 * runtime can replay that call when its recompose scope is invalidated. The runtime calls invoke
 * with the Composer and an Integer, and kind picks one of seventeen targets: a render with a
 * Painter, lifecycle and navigation helpers, several app pages and an event report. first, second
 * and third are untyped slots whose meaning changes with kind, and every branch casts them back,
 * so each construction site must pair kind with matching argument types. Only kind 0 alters the
 * changed flags itself; the other branches hand changed and the Integer to the target unchanged.
 */
package app.compose;

import app.common.Logger2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.zalralio.main.bean.VersionBean;
import com.zalralio.main.compose.ui.dialog.CharacterImageBottomSheetKt;
import com.zalralio.main.compose.ui.page.about.UpdateDialogKt;
import com.zalralio.main.compose.ui.page.assets.MineAssetsScreenKt;
import com.zalralio.main.compose.ui.page.main.chats.ChatItemViewKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultPageKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultViewModel;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.SelectVoicePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.SelectVoiceViewModel;
import com.zalralio.main.compose.ui.page.main.home.HomeRoleListTitleKt;
import com.zalralio.main.compose.ui.page.main.mine.ChangeUserInfoScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.ForgetPasswordPageKt;
import com.zalralio.main.compose.ui.page.product.ProductScreenKt;
import com.zalralio.main.compose.ui.page.product.PurchaseSuccessKt;
import com.zalralio.main.config.ReportEventUtils;
import com.zalralio.main.db.result.AIRoleSessionInfo;
import com.ellerix.membership.api.bean.ConfirmResultBean;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Branch selector: 0 through 15 each pick their own case, and every other value, negative ones
     * included, goes to the event-report default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed-flag bits captured from the original call and sent with each replay; kind 0 sets the
     * lowest bit first.
     */
    public final int changed;

    /**
     * Arguments are stored without checks, so a mismatch between kind and slot types only shows up
     * as a ClassCastException when invoke runs.
     */
    public ScreenLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // kind selects which composable is re-invoked with the captured arguments
        switch (kind) {
            // Renders through Logger2 with a scope, a modifier and a painter, in that slot order.
            case 0:
                {
                    ImageScope scope = (ImageScope) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Painter painter = (Painter) this.third;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // Setting the lowest bit forces the replay; for example, changed 8 becomes 9
                    // before updateChangedFlags.
                    Logger2.render(scope, modifier, painter, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Passes the owner, a start-stop scope and the effects lambda to LifecycleEffectKt.m
            // along with changed and the Integer.
            case 1:
                {
                    LifecycleOwner owner = (LifecycleOwner) this.first;
                    LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope) this.second;
                    Function1 effects = (Function1) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return LifecycleEffectKt.m(owner, scope, effects, changed, composer, intValue);
                }
            // Same shape as kind 1, but with a resume-pause scope sent to LifecycleEffectKt.f;
            // swapping the two kinds would fail the scope cast.
            case 2:
                {
                    LifecycleOwner owner = (LifecycleOwner) this.first;
                    LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) this.second;
                    Function1 effects = (Function1) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return LifecycleEffectKt.f(owner, scope, effects, changed, composer, intValue);
                }
            // Passes a back stack entry, a SaveableStateHolder and its content lambda to
            // NavBackStackEntryProviderKt.c.
            case 3:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) this.first;
                    SaveableStateHolder holder = (SaveableStateHolder) this.second;
                    Function2 content = (Function2) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return NavBackStackEntryProviderKt.c(entry, holder, content, changed, composer, intValue);
                }
            // Character image bottom sheet: two actions, then a one-argument callback in the third
            // slot.
            case 4:
                {
                    Function0 firstAction = (Function0) this.first;
                    Function0 secondAction = (Function0) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return CharacterImageBottomSheetKt.recomposeCharacterImageBottomSheet(firstAction, secondAction, callback, changed, composer, intValue);
                }
            // Update dialog: a VersionBean in the first slot, then two actions.
            case 5:
                {
                    VersionBean version = (VersionBean) this.first;
                    Function0 firstAction = (Function0) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return UpdateDialogKt.recomposeUpdateDialog(version, firstAction, secondAction, changed, composer, intValue);
                }
            // Assets screen: callbacks sit in the first and third slots, with the action between
            // them.
            case 6:
                {
                    Function1 callback = (Function1) this.first;
                    Function0 action = (Function0) this.second;
                    Function1 otherCallback = (Function1) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return MineAssetsScreenKt.recomposeMineAssetsScreen(callback, action, otherCallback, changed, composer, intValue);
                }
            // Chat item: the session info first, then two actions.
            case 7:
                {
                    AIRoleSessionInfo session = (AIRoleSessionInfo) this.first;
                    Function0 firstAction = (Function0) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return ChatItemViewKt.recomposeChatItemView(session, firstAction, secondAction, changed, composer, intValue);
                }
            // Image result page: an action, a content lambda, then the view model last.
            case 8:
                {
                    Function0 action = (Function0) this.first;
                    Function2 content = (Function2) this.second;
                    AIImageResultViewModel viewModel = (AIImageResultViewModel) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return AIImageResultPageKt.recomposeAIImageResultPage(action, content, viewModel, changed, composer, intValue);
                }
            // Role creation page: a raw List whose element types are not checked here, then an
            // action and a callback.
            case 9:
                {
                    List items = (List) this.first;
                    Function0 action = (Function0) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return CreateAIRolePageKt.recomposeCreateAIRolePage(items, action, callback, changed, composer, intValue);
                }
            // Voice selection page: an action, a callback, then the view model last, as in kind 8.
            case 10:
                {
                    Function0 action = (Function0) this.first;
                    Function1 callback = (Function1) this.second;
                    SelectVoiceViewModel viewModel = (SelectVoiceViewModel) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return SelectVoicePageKt.recomposeSelectVoicePage(action, callback, viewModel, changed, composer, intValue);
                }
            // Home list title: two Strings and a Painter; a null slot passes the casts.
            case 11:
                {
                    String title = (String) this.first;
                    String label = (String) this.second;
                    Painter painter = (Painter) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return HomeRoleListTitleKt.recomposeHomeRoleListTitle(title, label, painter, changed, composer, intValue);
                }
            // User info screen: one String and two actions.
            case 12:
                {
                    String text = (String) this.first;
                    Function0 firstAction = (Function0) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return ChangeUserInfoScreenKt.recomposeChangeUserInfoScreen(text, firstAction, secondAction, changed, composer, intValue);
                }
            // Forgot-password page: two Strings, then a one-argument callback.
            case 13:
                {
                    String text = (String) this.first;
                    String otherText = (String) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return ForgetPasswordPageKt.recomposeForgetPasswordPage(text, otherText, callback, changed, composer, intValue);
                }
            // Product content: an action, a content lambda and another action; only the first two
            // slots match the types of kind 8.
            case 14:
                {
                    Function0 firstAction = (Function0) this.first;
                    Function2 content = (Function2) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return ProductScreenKt.recomposeProductContent(firstAction, content, secondAction, changed, composer, intValue);
                }
            // Purchase success view: a String, a ConfirmResultBean and an action.
            case 15:
                {
                    String text = (String) this.first;
                    ConfirmResultBean result = (ConfirmResultBean) this.second;
                    Function0 action = (Function0) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return PurchaseSuccessKt.recomposePurchaseSuccess(text, result, action, changed, composer, intValue);
                }
            // Any kind outside 0 to 15 calls the static recomposeReportEvent with the utils
            // instance, the event name and the parameter map.
            default:
                {
                    ReportEventUtils utils = (ReportEventUtils) this.first;
                    String event = (String) this.second;
                    Map params = (Map) this.third;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return ReportEventUtils.recomposeReportEvent(utils, event, params, changed, composer, intValue);
                }
        }
    }
}
