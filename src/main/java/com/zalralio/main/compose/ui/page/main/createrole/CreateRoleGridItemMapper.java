/*
 * A stateless single-argument function whose variant picks one of six mappers. Two take a
 * LazyGridItemSpanScope for grid spans, and four take an AIImageStyle, an AIRoleTag or a Voice,
 * with the argument cast to the type the chosen branch needs.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import com.zalralio.main.bean.AIImageStyle;
import com.zalralio.main.db.table.AIRoleTag;
import com.zalralio.main.db.table.Voice;

import kotlin.jvm.functions.Function1;

public final class CreateRoleGridItemMapper implements Function1 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;

    /**
     * There is no captured state, so one instance per variant can be shared by every grid or list
     * that needs that mapping.
     */
    public CreateRoleGridItemMapper(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AIGenerationImagePageKt$AIGenerationImagePage$1$2$1.fullLineSpanAlt((LazyGridItemSpanScope) obj);
            case 1:
                return AIGenerationImagePageKt$AIGenerationImagePage$1$2$1.fullLineSpan((LazyGridItemSpanScope) obj);
            case 2:
                return AIGenerationImagePageKt$AIGenerationImagePage$1$2$1.styleKey((AIImageStyle) obj);
            case 3:
                return CreateAIRoleViewModel$createRole$2.tagIdText((AIRoleTag) obj);
            case 4:
                return CreateAIRolePageKt.tagKey((AIRoleTag) obj);
            default:
                return SelectVoicePageKt.getVoiceId((Voice) obj);
        }
    }
}
