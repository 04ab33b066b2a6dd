/*
 * Snapshots the current constraints of a ConstraintLayoutScope as a RawConstraintSet built from a
 * clone of its container object. While start or end is still null, the snapshot is written into
 * start and end reads it back, so both hold the same set. Once both hold values, every later
 * snapshot is offered to the channel with trySend instead.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import channels.ConstraintChannel

/** 约束集更新：start/end 都已有值时发送到 channel，否则先写入 start 与 end。 */
private class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: ConstraintChannel
) : () -> Unit {
    override fun invoke() {
        val cs = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            channel.trySend(cs)
        } else {
            start.value = cs
            end.value = start.value
        }
    }
}
