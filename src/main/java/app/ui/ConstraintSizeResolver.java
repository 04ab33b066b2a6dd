/*
 * Coil size resolver backed by constraintsFlow, which starts from ConstraintsHolder.INITIAL; each
 * size call wraps that flow in a FlowMapper with mode 2 and returns a helper's result for the
 * given continuation.
 */
package app.ui;

import androidx.compose.ui.unit.Constraints;

import coil3.size.SizeResolver;

import app.compose.ConstraintsHolder;
import app.membership.FlowMapper;

import j2.F0_2;
import j2.t_2;

import kotlin.coroutines.Continuation;

public final class ConstraintSizeResolver implements SizeResolver {
    public final F0_2 constraintsFlow = t_2.c(Constraints.box_impl(ConstraintsHolder.INITIAL));

    @Override // coil3.size.SizeResolver
    public final Object size(Continuation continuation) {
        FlowMapper flowMapper = new FlowMapper(this.constraintsFlow, 2);
        return t_2.o(flowMapper, continuation);
    }
}
