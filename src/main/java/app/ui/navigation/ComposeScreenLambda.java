/*
 * A single restart callback shared by many composables. It captures two arguments and an int, and
 * when invoked with a Composer and change flags, screenId picks which composable function to call
 * again with those values. The two constructors fill the same fields but take their arguments in
 * different orders. Each branch casts firstArg and secondArg to the types its target expects, so a
 * screenId paired with the wrong arguments fails with ClassCastException on invocation rather than
 * at construction.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.zalralio.main.bean.MyAssetsBean;
import com.zalralio.main.bean.MyFavoriteBean;
import com.zalralio.main.compose.navigation.MainRoute;
import com.zalralio.main.compose.ui.dialog.AIRoleSex;
import com.zalralio.main.compose.ui.dialog.CreateAIRoleBottomSheetKt;
import com.zalralio.main.compose.ui.page.assets.MineAssetsScreenKt;
import com.zalralio.main.compose.ui.page.chat.ChatPageKt;
import com.zalralio.main.compose.ui.page.main.mine.MinePageKt;
import com.zalralio.main.compose.ui.page.main.video.VideoPlayPageKt;
import com.zalralio.main.compose.ui.page.main.zoom.ZoomImagePageKt;
import com.zalralio.main.compose.ui.page.product.PurchaseSuccessKt;
import com.zalralio.main.config.ReportEventUtils;
import com.zalralio.main.db.table.MsgRecord;
import com.ellerix.membership.api.bean.MemberBean;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final int screenId;
    public final Object firstArg;
    public final Object secondArg;
    public final int argIndex;

    /**
     * Stores value as secondArg and callback as firstArg. Cases 0, 3, 6, 7 and 8 rely on this
     * layout, reading the data object from secondArg and the Function0 from firstArg.
     */
    public ComposeScreenLambda(Object value, Function0 callback, int argIndex, int screenId) {
        this.screenId = screenId;
        this.secondArg = value;
        this.firstArg = callback;
        this.argIndex = argIndex;
    }

    /**
     * Stores the arguments in the order given. This matches cases 1, 2, 4, 5, 9 and the default,
     * which read a list, state holder, bean, string or ReportEventUtils from firstArg.
     */
    public ComposeScreenLambda(int argIndex, int screenId, Object first, Object second) {
        this.screenId = screenId;
        this.firstArg = first;
        this.secondArg = second;
        this.argIndex = argIndex;
    }

    // Restarts the composable selected by screenId with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // changedFlags arrives boxed and is unboxed in each branch, while argIndex is passed
        // unchanged as the third argument.
        switch (this.screenId) {
            case 0:
                // Argument order differs by target: this call passes firstArg first, while cases
                // 3, 6, 7 and 8 pass secondArg first.
                return ZoomImagePageKt.recomposeZoomImagePage((Function0) this.firstArg, (MainRoute.ZoomImage) this.secondArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return DialogHostKt.e((List) this.firstArg, (Collection) this.secondArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                return NavBackStackEntryProviderKt.b((SaveableStateHolder) this.firstArg, (Function2) this.secondArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 3:
                return CreateAIRoleBottomSheetKt.restartAIRoleSexSelectorItem((AIRoleSex) this.secondArg, (Function0) this.firstArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 4:
                return MineAssetsScreenKt.itemFavoriteEntry((MyFavoriteBean) this.firstArg, (Function1) this.secondArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 5:
                return MineAssetsScreenKt.itemAssetEntry((MyAssetsBean) this.firstArg, (Function1) this.secondArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 6:
                return ChatPageKt.recomposeReplyMsgView((MsgRecord) this.secondArg, (Function0) this.firstArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 7:
                return MinePageKt.recomposeUserAvatar((MemberBean) this.secondArg, (Function0) this.firstArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 8:
                return VideoPlayPageKt.recomposeVideoPlayPage((MainRoute.VideoPlay) this.secondArg, (Function0) this.firstArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            case 9:
                return PurchaseSuccessKt.invokeItemDetail((String) this.firstArg, (String) this.secondArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
            // Any screenId outside 0 to 9 lands here and calls replayOnEventRecompose with
            // firstArg as a ReportEventUtils and secondArg as a String.
            default:
                return ReportEventUtils.replayOnEventRecompose((ReportEventUtils) this.firstArg, (String) this.secondArg, this.argIndex, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
