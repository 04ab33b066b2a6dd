/*
 * Lays out one order row inside a ConstraintLayout: the plan name, a divider, the order number,
 * the order date and the price, each tied to the parent or to an earlier ref. Each composition
 * writes contentTracker, marks compositionSource as Content if it is still Unknown, and clears and
 * recreates the refs. After the pass is applied, the finished constraints are captured as a
 * RawConstraintSet. The first capture fills both startSet and endSet, and later captures are sent
 * through channel instead.
 */
package com.zalralio.main.compose.ui.page.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white5
import com.ellerix.membership.api.bean.OrderBean
import kotlinx.coroutines.channels.Channel

@Composable
private fun ConstraintLayoutScope.ItemOrderConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    channel: Channel<RawConstraintSet>,
    startSet: MutableState<RawConstraintSet?>,
    endSet: MutableState<RawConstraintSet?>,
    order: OrderBean
) {
    // Assigned on every pass, so as a Compose state write it notifies whatever reads
    // contentTracker.
    contentTracker.value = Unit
    // Only the first marking applies, and a source already set to another value is left unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears constraints from the previous pass before the refs are created again, so stale links
    // do not carry over.
    reset()
    val (refPlanName, refHr1, refOrderNumber, refOrderTime, refPrice) = createRefs()
    Text(
        order.skuName,
        modifier = Modifier.constrainAs(refPlanName) {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(parent.top, 16.dp)
            // With fillToConstraints, the name's width is the parent width minus 16.dp at the
            // start and 80.dp at the end.
            end.linkTo(parent.end, 80.dp)
            width = Dimension.fillToConstraints
        },
        style = MaterialTheme.typography.headlineLarge.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
        ),
    )
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .constrainAs(refHr1) {
                top.linkTo(refPlanName.bottom, 10.dp)
            },
        thickness = 1.dp,
        color = white5
    )
    Text(
        order.orderNo,
        modifier = Modifier.constrainAs(refOrderNumber) {
            // The order number and the date share the plan name's start edge, so all three texts
            // stay left-aligned.
            start.linkTo(refPlanName.start)
            top.linkTo(refHr1.bottom, 12.dp)
        },
        style = MaterialTheme.typography.bodySmall.copy(
            color = Color(0xFF999999),
            lineHeight = 24.sp,
            fontSize = 14.sp
        ),
    )
    Text(
        stringResource(R.string.order_date) + order.createdAt,
        modifier = Modifier.constrainAs(refOrderTime) {
            start.linkTo(refPlanName.start)
            top.linkTo(refOrderNumber.bottom)
        },
        style = MaterialTheme.typography.bodySmall.copy(
            color = Color(0xFF999999),
            lineHeight = 24.sp,
            fontSize = 14.sp
        ),
    )
    // Anchored at the right and centred vertically on the date line, for example "9.99 USD" for
    // amount 9.99 and currency code USD.
    Text(
        "${order.amount} ${order.currencyCode}",
        modifier = Modifier.constrainAs(refPrice) {
            end.linkTo(parent.end, 16.dp)
            centerVerticallyTo(refOrderTime)
        },
        style = MaterialTheme.typography.labelMedium.copy(
            color = Color(0xFF999999),
            lineHeight = 20.sp,
        ),
    )
    // Runs after the composition is applied, so containerObject then holds every constraint
    // registered above.
    SideEffect {
        val set = RawConstraintSet(containerObject.clone())
        // Once both sets exist, each new snapshot is offered to channel without suspending, and
        // trySend does not deliver it if the channel cannot take it.
        if (startSet.value != null && endSet.value != null) {
            channel.trySend(set)
        } else {
            // On the first pass, start and end both refer to the same snapshot.
            startSet.value = set
            endSet.value = startSet.value
        }
    }
}
