/*
 * Replays one of six composables from different screens, each taking an object, a boolean flag, a
 * second object and a changed mask. The two Object fields hold whatever the selected composable
 * needs, and invoke casts them per variant, so a mismatched pairing fails with ClassCastException
 * at recomposition. Three constructors build instances: one fixes variant 2 for ExploreRoleItem,
 * one fixes variant 0 for CreateRoleBottomSheet, and a general one takes the variant explicitly.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.chat.MyMsgKt;
import com.zalralio.main.compose.ui.page.explore.ExploreRoleScreenKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImagePageKt;
import com.zalralio.main.compose.ui.page.product.ProductScreenKt;
import com.zalralio.main.compose.ui.page.roledetail.RoleDetailScreenKt;
import com.zalralio.main.db.result.AIRoleWithTags;
import com.ellerix.membership.api.bean.SKUBean;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

// Restart lambda shared by several composables; the variant selects which one is recomposed.
public final class AssetsContentComposable implements Function2 {
    public final int variant;
    public final Object second;
    public final boolean flag;
    public final Object first;
    public final int changed;

    /**
     * Fixes variant 2, putting the role in second and the callback in first to match the casts in
     * that branch.
     */
    public AssetsContentComposable(AIRoleWithTags role, boolean flag, Function1 callback, int changed) {
        this.variant = 2;
        this.second = role;
        this.flag = flag;
        this.first = callback;
        this.changed = changed;
    }

    /**
     * Each branch ORs 1 into the captured changed mask, passes it through updateChangedFlags, and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int intValue = ((Integer) flagsArg).intValue();
        int variant = this.variant;
        boolean flag = this.flag;
        int changed = this.changed;
        Object first = this.first;
        Object second = this.second;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                Function1 firstCallback = (Function1) first;
                Function1 secondCallback = (Function1) second;
                // For variant 0, both Function1 values are passed first-then-second, in the order
                // the variant-0 constructor stored them.
                MineAssetsScreenKt.CreateRoleBottomSheet(flag, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                String firstText = (String) first;
                String secondText = (String) second;
                // Variant 1 takes two strings, and the flag sits between them in ReplyContent's
                // parameters.
                MyMsgKt.ReplyContent(firstText, flag, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                AIRoleWithTags role = (AIRoleWithTags) second;
                ExploreRoleScreenKt.ExploreRoleItem(role, flag, (Function1) first, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                BoxScope boxScope = (BoxScope) first;
                Function0 action = (Function0) second;
                // For variant 3, first holds the caller's BoxScope and second the zero-argument
                // action.
                AIGenerationImagePageKt.ConfirmBtn(boxScope, flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                // For variant 4, first is the SKUBean and second a Function0.
                ProductScreenKt.SkuCoinItem((SKUBean) first, flag, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // Any variant outside 0 to 4 goes to ImageRow, with first cast to List and second
                // to Function2.
                RoleDetailScreenKt.ImageRow((List) first, flag, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 0 for CreateRoleBottomSheet, storing the first callback in first and the
     * second callback in second.
     */
    public AssetsContentComposable(boolean flag, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.first = firstCallback;
        this.second = secondCallback;
        this.changed = changed;
    }

    /**
     * Takes the variant explicitly. Nothing is checked here, so first and second must be the types
     * that branch casts to.
     */
    public AssetsContentComposable(Object first, boolean flag, Object second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }
}
