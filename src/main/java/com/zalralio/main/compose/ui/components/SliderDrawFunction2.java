/*
 * Stateless draw callback that forwards its draw scope and offset to
 * DTSliderKt$DTSlider$6.onTrackDraw and returns its result.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class SliderDrawFunction2 implements Function2 {
    @Override
    public final Object invoke(Object drawScope, Object offset) {
        return  DTSliderKt$DTSlider$6.onTrackDraw((DrawScope)drawScope, (Offset)offset);
    }
}
