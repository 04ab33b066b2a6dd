/*
 * Composable content for a ConstraintLayout that stacks the scrolling product list above the
 * bottom purchase bar and captures the resulting constraint set. Each pass resets the scope,
 * creates two references and ties them to each other. A side effect then clones the container's
 * constraints: the first clone fills both start and end, and later clones go to the channel.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ProductConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val scrollState: LazyListState,
    private val viewModel: ProductViewModel,
    private val onPrivacy: () -> Unit,
    private val onTerm: () -> Unit,
    private val onEula: () -> Unit,
    private val onCancelSubscript: () -> Unit,
) : (@Composable (Composer, Int) -> Unit) {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that was already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Drops the references from the previous pass, so each recomposition does not keep adding
        // references to the same scope.
        scope.reset()
        with(scope) {
            val createRefs = scope.createRefs()
            val center = createRefs.component1()
            val bottomRef = createRefs.component2()
            // The list's bottom is tied to the bar's top and the bar's top to the list's bottom,
            // and each is also pinned to the parent's opposite edge.
            LazyColumn(
                modifier = Modifier
                    .constrainAs(
                        ref = center,
                        constrainBlock = ConstrainCenter(bottomRef)
                    )
                    .fillMaxWidth(),
                state = scrollState,
                content = ProductListContent(
                    viewModel
                )
            )
            LayBottom(
                modifier = Modifier.constrainAs(
                    ref = bottomRef,
                    constrainBlock = CenterBelowConstraints(center)
                ),
                viewModel = viewModel,
                onPurchase = PurchaseClickHandler(viewModel),
                onPrivacy = onPrivacy,
                onTerm = onTerm,
                onEula = onEula,
                onCancelSubscript = onCancelSubscript
            )
        }
        SideEffect {
            // The first pass seeds start/end; later passes hand the new set to the channel
            val clone = RawConstraintSet(this.scope.containerObject.clone())
            // If either state is still null, both are set to this same clone object instead of
            // sending it.
            if (this.start.value == null || this.end.value == null) {
                this.start.value = clone
                this.end.value = this.start.value
            } else {
                // trySend never suspends, so it can run inside the non-suspending side effect;
                // when the channel cannot accept the value, it returns a failure instead of
                // waiting.
                this.channel.trySend(clone)
            }
        }
    }
}
