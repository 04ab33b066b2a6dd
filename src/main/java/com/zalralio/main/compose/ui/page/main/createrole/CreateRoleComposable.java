/*
 * Re-runs one of two composables from a large captured argument set: DescriptionCell on the
 * image-generation page or CheckExistAccountPwdScreen on the account screen. The generic Object
 * and Function fields are shared between the two, so each constructor stores different types in
 * them and invoke casts them back according to the variant. The int fields also swap roles between
 * the variants.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.runtime.Composer;

import com.zalralio.main.bean.BindAccountBean;
import com.zalralio.main.compose.ui.page.main.mine.CheckExistAccountPwdScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.SvCheckExistAccountPwdViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class CreateRoleComposable implements Function2 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Object state;
    public final String text;
    public final Object extra;
    public final boolean flag;
    public final Object handler;
    public final Function1 callback;
    public final Function function;
    public final Function0 action;
    public final int number;
    public final int flags;

    /**
     * Variant 0: the last int becomes flags, which is the only mask passed to DescriptionCell,
     * while number is a plain argument. The handler and function fields hold Function0 values.
     */
    public CreateRoleComposable(String str, AIDescReqFailState aIDescReqFailState, List list, int i, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.variant = 0;
        this.text = str;
        this.state = aIDescReqFailState;
        this.extra = list;
        this.number = i;
        this.flag = z;
        this.callback = function1;
        this.action = function0;
        this.handler = function02;
        this.function = function03;
        this.flags = i2;
    }

    /**
     * Variant 1: number is the changed mask and flags is the defaults mask. The function field
     * holds the second Function1 and extra holds a String.
     */
    public CreateRoleComposable(BindAccountBean bindAccountBean, String str, String str2, boolean z, SvCheckExistAccountPwdViewModel svCheckExistAccountPwdViewModel, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
        this.variant = 1;
        this.state = bindAccountBean;
        this.text = str;
        this.extra = str2;
        this.flag = z;
        this.handler = svCheckExistAccountPwdViewModel;
        this.callback = function1;
        this.function = function12;
        this.action = function0;
        this.number = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The three Function0 values reach DescriptionCell in constructor order: action, then
                // handler, then function.
                AIGenerationImagePageKt.DescriptionCell(this.text, (AIDescReqFailState) this.state, (List) this.extra, this.number, this.flag, this.callback, this.action, (Function0) this.handler, (Function0) this.function, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // These casts hold only because the variant 1 constructor stored exactly these
                // types, and since each constructor fixes the variant, the two cannot mismatch.
                BindAccountBean bindAccountBean = (BindAccountBean) this.state;
                String str = this.text;
                String str2 = (String) this.extra;
                SvCheckExistAccountPwdViewModel svCheckExistAccountPwdViewModel = (SvCheckExistAccountPwdViewModel) this.handler;
                Function1 function1 = (Function1) this.function;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Unlike variant 0, this call passes number OR 1 as the changed mask and passes
                // flags unchanged as a trailing argument. For example, a number of 0 becomes a
                // changed value of 1.
                CheckExistAccountPwdScreenKt.CheckExistAccountPwdScreen(bindAccountBean, str, str2, this.flag, svCheckExistAccountPwdViewModel, this.callback, function1, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
