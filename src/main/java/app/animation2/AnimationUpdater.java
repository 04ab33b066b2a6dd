/*
 * Copies the current value of an Animatable into one field of a PulseEffectModifierNode, then
 * invalidates that node's drawing so the next frame uses the new value. The mode picks the field:
 * 0 sets visibility, 1 sets pulseScale, and any other mode sets pulseAlpha. Mode 0 also starts the
 * pulse in the node's coroutine scope when visibility rises across 0.01 and the node is not
 * already pulsing.
 */
package app.animation2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.node.DrawModifierNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationUpdater implements Function1 {
    public final int mode;

    public final PulseEffectModifierNode target;

    public AnimationUpdater(PulseEffectModifierNode node, int mode) {
        this.mode = mode;
        this.target = node;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                PulseEffectModifierNode pulseEffectModifierNode = this.target;
                // Visibility is read before it is overwritten so the check below sees a crossing.
                // For example, 0.0 to 0.3 starts the pulse, but 0.3 to 0.5 does not, because
                // wasHidden is false.
                boolean wasHidden = pulseEffectModifierNode.visibility < 0.01f;
                pulseEffectModifierNode.visibility = ((Number) ((Animatable) value).getValue()).floatValue();
                PulseEffectModifierNode pulseEffectModifierNode2 = this.target;
                // Start pulsing once the node becomes visible.
                if (wasHidden && pulseEffectModifierNode2.visibility >= 0.01f && !pulseEffectModifierNode2.pulsing) {
                    pulseEffectModifierNode2.startPulse(pulseEffectModifierNode2.getCoroutineScope());
                }
                DrawModifierNodeKt.invalidateDraw(pulseEffectModifierNode2);
                return Unit.INSTANCE;
            }
            case 1: {
                float floatValue = ((Number) ((Animatable) value).getValue()).floatValue();
                PulseEffectModifierNode pulseEffectModifierNode3 = this.target;
                pulseEffectModifierNode3.pulseScale = floatValue;
                DrawModifierNodeKt.invalidateDraw(pulseEffectModifierNode3);
                return Unit.INSTANCE;
            }
            // Any mode value other than 0 and 1 reaches this branch and updates pulseAlpha.
            default: {
                float floatValue = ((Number) ((Animatable) value).getValue()).floatValue();
                PulseEffectModifierNode pulseEffectModifierNode = this.target;
                pulseEffectModifierNode.pulseAlpha = floatValue;
                DrawModifierNodeKt.invalidateDraw(pulseEffectModifierNode);
                return Unit.INSTANCE;
            }
        }
    }
}
