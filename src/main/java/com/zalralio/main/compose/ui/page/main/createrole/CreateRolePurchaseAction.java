/*
 * Starts one of two operations when invoked. Variant 0 passes a G_2 value, a
 * RequirePurchaseDialog, the image-generation view model and a Function3 to launchGenerate.
 * Variant 1 passes a Context, a G_2 value, a Function1 and the role view model to createAIRole.
 * The shared Object fields hold different types in each variant.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import android.content.Context;

import com.zalralio.main.view.RequirePurchaseDialog;

import g2.G_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CreateRolePurchaseAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Object host;
    public final G_2 scope;
    public final Object dependency;
    public final Object extra;

    /**
     * Although declared first, this constructor sets variant 1. Here host holds the Context,
     * dependency holds the Function1 and extra holds the view model.
     */
    public CreateRolePurchaseAction(Context context, G_2 scope, Function1 function1, CreateAIRoleViewModel createAIRoleViewModel) {
        this.variant = 1;
        this.host = context;
        this.scope = scope;
        this.dependency = function1;
        this.extra = createAIRoleViewModel;
    }

    /**
     * This constructor sets variant 0 and stores the dialog in host and the Function3 in extra.
     */
    public CreateRolePurchaseAction(G_2 scope, RequirePurchaseDialog requirePurchaseDialog, AIGenerationImageViewModel aIGenerationImageViewModel, Function3 function3) {
        this.variant = 0;
        this.scope = scope;
        this.host = requirePurchaseDialog;
        this.dependency = aIGenerationImageViewModel;
        this.extra = function3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AIGenerationImagePageKt$AIGenerationImagePage$1$2$1.launchGenerate(this.scope, (RequirePurchaseDialog) this.host, (AIGenerationImageViewModel) this.dependency, (Function3) this.extra);
            default:
                return CreateAIRolePageKt$CreateAIRolePage$3.createAIRole((Context) this.host, this.scope, (Function1) this.dependency, (CreateAIRoleViewModel) this.extra);
        }
    }
}
