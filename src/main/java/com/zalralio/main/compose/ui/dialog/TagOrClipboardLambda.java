package com.zalralio.main.compose.ui.dialog;

import androidx.compose.ui.platform.ClipboardManager;

import com.zalralio.main.db.table.AIRoleTag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two unrelated actions share this class. Each constructor sets classId so that handler and
 * payload always match the casts in invoke.
 */
public final class TagOrClipboardLambda implements Function0 {
    // Selects which handler this lambda runs.
    public final int classId;
    // A Function2 for the tag click, a ClipboardManager for the copy action.
    public final Object handler;
    // An AIRoleTag for the tag click, a String for the copy action.
    public final Object payload;
    public final boolean enabled;

    public TagOrClipboardLambda(Function2 function2, AIRoleTag aiRoleTag, boolean z) {
        this.classId = 0;
        this.handler = function2;
        this.payload = aiRoleTag;
        this.enabled = z;
    }

    /**
     * enabled comes first in this constructor but last in the tag constructor. invoke passes it
     * last to the tag handler and first to the copy handler.
     */
    public TagOrClipboardLambda(boolean z, ClipboardManager clipboardManager, String string) {
        this.classId = 1;
        this.enabled = z;
        this.handler = clipboardManager;
        this.payload = string;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0 -> {
                return SelectTagBottomSheetKt$TagList$1.notifyTagClick((Function2) this.handler, (AIRoleTag) this.payload, enabled);
            }
            default -> {
                ClipboardManager clipboardManager = (ClipboardManager) this.handler;
                String text = (String) this.payload;
                return GuestPaySuccessDialogKt.contentCellCopyLambda(enabled, clipboardManager, text);
            }
        }
    }

}
