/*
 * Builds the inner content of a ConstraintLayout for a three-tab header: three clickable rows, a
 * thin divider, a spacer, a gradient indicator bar and a shadow image, each bound to one of seven
 * constraint references. Each click handler and constraint lambda is kept in the composer's
 * remembered slots and rebuilt only when the value it captures changes, so stable lambdas reach
 * clickable and constrainAs. The three rows are emitted as layout nodes directly through the
 * composer, each opened with startReusableNode and closed with endNode around its children. The
 * scope must be reset before references and guidelines are created, and the side effect is
 * registered last, after the whole content group is closed.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zalralio.main.R

import channels.ConstraintChannel

import helpers.ComposeNodeHelper

/**
 * Tabs 中 ConstraintLayout 的内容。
 *
 * - 3 个 Tab（女生 / 男生 / 动漫）横向排列，各自约束在两条竖直参考线之间
 * - 下方分隔线与带 animateContentSize 的渐变指示条，指示条约束依赖 [selectedTabIndex]
 * - 指示条下方的装饰星球图片
 * - 每次重组后通过 SideEffect 执行 [sideEffectAction]
 *
 * ### 字段对应说明
 * - [contentTracker]：ConstraintLayout 内容追踪状态
 * - [compositionSource]：组合来源标识
 * - [scope]：[ConstraintLayoutScope] 实例，含引用表/约束构建方法
 * - [channel]：[ConstraintChannel] 实例，传给 [sideEffectAction]
 * - [start]、[end]：传给 [sideEffectAction] 的状态
 * - [onTabSelected]：Tab 点击切换回调
 * - [selectedTabIndex]：当前选中 Tab 下标（0/1/2）
 */
class TabsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: ConstraintChannel,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val onTabSelected: (Int) -> Unit,
    private val selectedTabIndex: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * p1 is the active composer and p2 carries the change flags from the caller; every
     * startReplaceGroup below must be matched by endReplaceGroup in the same order, or the slot
     * table goes out of step on the next pass.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(p1: Composer, p2: Int) {
        // Skips the whole body only when the low two bits of p2 equal 2 and the composer allows
        // skipping; for example p2 = 6 gives 6 and 3 = 2, so the earlier output is kept, while p2
        // = 1 gives 1 and the body runs.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // Tracing is opened only while a trace is active and is closed by the matching
        // traceEventEnd at the end; the early return above happens before this, so no unmatched
        // end can occur.
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                p2,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Writes the shared tracker on every pass through this content, so anything reading
        // contentTracker is notified each time the content composes.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; a source already set to any other value is
        // left alone.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's reference and helper state before anything is created, so that
        // createRefs and the two guidelines below get the same identities on every pass instead of
        // piling up new ones.
        scope.reset()
        scope.run {
            p1.startReplaceGroup(-1527499907)
            // Creates the references in a fixed order; component1 to component3 are the tabs,
            // component4 the gradient bar, component5 the shadow image, component6 the divider and
            // component7 the spacer.
            val constrainLayoutReference = scope.createRefs()
            val component1 = constrainLayoutReference.component1()
            val component2 = constrainLayoutReference.component2()
            val component3 = constrainLayoutReference.component3()
            val component4 = constrainLayoutReference.component4()
            val component5 = constrainLayoutReference.component5()
            val component6 = constrainLayoutReference.component6()
            val component7 = constrainLayoutReference.component7()
            // Vertical guidelines at one third and two thirds of the parent width; with a 360 px
            // wide parent they sit at 120 px and 240 px, marking the borders between the three tab
            // slots.
            val createguideLine = scope.createGuidelineFromStart(0.33333334f)
            val createguideLine2 = scope.createGuidelineFromStart(0.6666667f)
            val div = Modifier
            p1.startReplaceGroup(643465588)
            // The click handler is rebuilt only when onTabSelected changes or on the first pass,
            // when the slot still holds Composer.Empty; otherwise the stored lambda is reused, and
            // the cast is needed because rememberedValue returns an untyped value.
            val changed = p1.changed(onTabSelected)
            var rememberValue = p1.rememberedValue()
            if (changed || rememberValue === Composer.Companion.Empty) {
                rememberValue = girlsTabClick(onTabSelected)
                p1.updateRememberedValue(rememberValue)
            }
            val function0 = rememberValue as Function0<Unit>
            p1.endReplaceGroup()
            val clickableWithoutIndication: Modifier = div.clickable(onClick = function0)
            p1.startReplaceGroup(643467731)
            // The first tab's constraint lambda captures only the first guideline, so it is keyed
            // on that guideline alone.
            val changed2 = p1.changed(createguideLine)
            var rememberValue2 = p1.rememberedValue()
            if (changed2 || rememberValue2 === Composer.Companion.Empty) {
                rememberValue2 = girlsTabConstraint(createguideLine)
                p1.updateRememberedValue(rememberValue2)
            }
            val function1 = rememberValue2 as Function1<ConstrainScope, Unit>
            p1.endReplaceGroup()
            val constrainAs = clickableWithoutIndication.constrainAs(component1, function1)
            val centerVertically: Alignment.Vertical = Alignment.Companion.CenterVertically
            val start = androidx.compose.foundation.layout.Arrangement.Start
            // Each tab is a row node: children are laid out from the start and centred vertically,
            // which puts the icon, gap and label on one line.
            var rememberRowMeasurePolicy =
                rowMeasurePolicy(start, centerVertically)
            var currentCompositeKeyHash = currentCompositeKeyHash
            val currentCompositionLocalMap = p1.currentCompositionLocalMap
            var materializeModifier = p1.materializeModifier(constrainAs)
            val companion = androidx.compose.ui.node.ComposeUiNode.Companion
            var constructor = companion.Constructor
            // A composer with no applier cannot insert UI nodes, so invalidApplier stops
            // composition here instead of letting createNode fail later.
            if (p1.applier == null) {
                invalidApplier()
            }
            // On first composition a new layout node is created; on later passes the existing node
            // in this position is reused and only its properties are updated.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            var constructor_impl = Updater.constructor_impl(p1)
            val nodeUpdate = ComposeNodeHelper.nodeSetter(
                companion,
                constructor_impl,
                rememberRowMeasurePolicy,
                constructor_impl,
                currentCompositionLocalMap
            )
            // The composite key hash is pushed to the node only when the node is new or its stored
            // hash differs from the current one, which avoids rewriting it on every pass.
            if (constructor_impl.inserting || (constructor_impl.rememberedValue() != currentCompositeKeyHash)) {
                ComposeNodeHelper.nodeKeyUpdater(
                    nodeUpdate,
                    currentCompositeKeyHash,
                    constructor_impl,
                    currentCompositeKeyHash
                )
            }
            // The materialized modifier, carrying the click handler and the constraints, is set on
            // the node after the measure policy and composition locals.
            Updater.set_impl_2(constructor_impl, materializeModifier, companion.SetModifier)
            val girlsPainter: Painter
            // Each branch has its own replace group, so switching the selected tab swaps the
            // stored painter group instead of reusing slots from the other branch.
            if (selectedTabIndex == 0) {
                p1.startReplaceGroup(1401254)
                girlsPainter = painterResource(R.drawable.ic_girls_selected)
                p1.endReplaceGroup()
            } else {
                p1.startReplaceGroup(1499524)
                girlsPainter = painterResource(R.drawable.ic_girls_unselected)
                p1.endReplaceGroup()
            }
            // The same 16 dp size is used for all three tab icons.
            val buttonSize: Dp = 16.dp
            Image(girlsPainter, null, div.size(buttonSize))
            a_2.x(6f, div, p1, 6)
            var resourceStringResource = stringResource(R.string.girls)
            p1.startReplaceGroup(-1801054034)
            // Only the selected tab's label is white; with selectedTabIndex = 1 the first and
            // third labels use color_ACACAC and the second is white, and any index outside 0 to 2
            // leaves all three grey with unselected icons.
            var colorResourceId = if (selectedTabIndex == 0) {
                Color.Companion.White
            } else {
                colorResource(R.color.color_ACACAC)
            }
            p1.endReplaceGroup()
            Text(resourceStringResource, color = colorResourceId)
            // Closes the row node opened by startReusableNode; the Image, the a_2.x call and the
            // Text emitted in between become its children.
            p1.endNode()
            p1.startReplaceGroup(643501876)
            val changed4 = p1.changed(onTabSelected)
            var rememberValue3 = p1.rememberedValue()
            if (changed4 || rememberValue3 === Composer.Companion.Empty) {
                rememberValue3 = guysTabClick(onTabSelected)
                p1.updateRememberedValue(rememberValue3)
            }
            val function02 = rememberValue3 as Function0<Unit>
            p1.endReplaceGroup()
            val clickableWithoutIndication2: Modifier =
                div.clickable(onClick = function02)
            p1.startReplaceGroup(643503958)
            // The middle tab's constraint captures both guidelines, so a change to either one
            // rebuilds its lambda.
            val changed5 = p1.changed(createguideLine)
            val changed6 = p1.changed(createguideLine2)
            var rememberValue4 = p1.rememberedValue()
            if (changed5 || changed6 || rememberValue4 === Composer.Companion.Empty) {
                rememberValue4 = guysTabConstraint(createguideLine, createguideLine2)
                p1.updateRememberedValue(rememberValue4)
            }
            val function12 = rememberValue4 as Function1<ConstrainScope, Unit>
            p1.endReplaceGroup()
            val constrainAs2 = clickableWithoutIndication2.constrainAs(component2, function12)
            val centerVertically2: Alignment.Vertical = Alignment.Companion.CenterVertically
            var rememberRowMeasurePolicy2 =
                rowMeasurePolicy(start, centerVertically2)
            var currentCompositeKeyHash2 = currentCompositeKeyHash
            var currentCompositionLocalMap2 = p1.currentCompositionLocalMap
            var materializeModifier2 = p1.materializeModifier(constrainAs2)
            var constructor2 = companion.Constructor
            if (p1.applier == null) {
                invalidApplier()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor2)
            } else {
                p1.useNode()
            }
            var constructor_impl2 = Updater.constructor_impl(p1)
            val nodeUpdate2 = ComposeNodeHelper.nodeSetter(
                companion,
                constructor_impl2,
                rememberRowMeasurePolicy2,
                constructor_impl2,
                currentCompositionLocalMap2
            )
            if (constructor_impl2.inserting || (constructor_impl2.rememberedValue() != currentCompositeKeyHash2)) {
                ComposeNodeHelper.nodeKeyUpdater(
                    nodeUpdate2,
                    currentCompositeKeyHash2,
                    constructor_impl2,
                    currentCompositeKeyHash2
                )
            }
            Updater.set_impl_2(constructor_impl2, materializeModifier2, companion.SetModifier)
            val guysPainter: Painter
            if (selectedTabIndex == 1) {
                p1.startReplaceGroup(2496391)
                guysPainter = painterResource(R.drawable.ic_guys_selected)
                p1.endReplaceGroup()
            } else {
                p1.startReplaceGroup(2593669)
                guysPainter = painterResource(R.drawable.ic_guys_unselected)
                p1.endReplaceGroup()
            }
            Image(guysPainter, null, div.size(buttonSize))
            a_2.x(6f, div, p1, 6)
            var resourceStringResource3 = stringResource(R.string.guys)
            p1.startReplaceGroup(-1801018802)
            var colorResourceId3 = if (selectedTabIndex == 1) {
                Color.Companion.White
            } else {
                colorResource(R.color.color_ACACAC)
            }
            p1.endReplaceGroup()
            Text(resourceStringResource3, color = colorResourceId3)
            // Closes the second row node; the third tab below repeats the same steps with index 2
            // and its own resources.
            p1.endNode()
            p1.startReplaceGroup(643537108)
            val changed7 = p1.changed(onTabSelected)
            var rememberValue5 = p1.rememberedValue()
            if (changed7 || rememberValue5 === Composer.Companion.Empty) {
                rememberValue5 = animeTabClick(onTabSelected)
                p1.updateRememberedValue(rememberValue5)
            }
            val function03 = rememberValue5 as Function0<Unit>
            p1.endReplaceGroup()
            val clickableWithoutIndication3: Modifier =
                div.clickable(onClick = function03)
            p1.startReplaceGroup(643539214)
            val changed8 = p1.changed(createguideLine2)
            var rememberValue6 = p1.rememberedValue()
            if (changed8 || rememberValue6 === Composer.Companion.Empty) {
                // The third tab's constraint captures only the second guideline, mirroring the
                // first tab on the other side.
                rememberValue6 = animeTabConstraint(createguideLine2)
                p1.updateRememberedValue(rememberValue6)
            }
            val function13 = rememberValue6 as Function1<ConstrainScope, Unit>
            p1.endReplaceGroup()
            val constrainAs3 = clickableWithoutIndication3.constrainAs(component3, function13)
            val centerVertically3: Alignment.Vertical = Alignment.Companion.CenterVertically
            var rememberRowMeasurePolicy3 =
                rowMeasurePolicy(start, centerVertically3)
            var currentCompositeKeyHash3 = currentCompositeKeyHash
            var currentCompositionLocalMap3 = p1.currentCompositionLocalMap
            var materializeModifier3 = p1.materializeModifier(constrainAs3)
            var constructor3 = companion.Constructor
            if (p1.applier == null) {
                invalidApplier()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor3)
            } else {
                p1.useNode()
            }
            var constructor_impl3 = Updater.constructor_impl(p1)
            val nodeUpdate3 = ComposeNodeHelper.nodeSetter(
                companion,
                constructor_impl3,
                rememberRowMeasurePolicy3,
                constructor_impl3,
                currentCompositionLocalMap3
            )
            if (constructor_impl3.inserting || (constructor_impl3.rememberedValue() != currentCompositeKeyHash3)) {
                ComposeNodeHelper.nodeKeyUpdater(
                    nodeUpdate3,
                    currentCompositeKeyHash3,
                    constructor_impl3,
                    currentCompositeKeyHash3
                )
            }
            Updater.set_impl_2(constructor_impl3, materializeModifier3, companion.SetModifier)
            val animePainter: Painter
            if (selectedTabIndex == 2) {
                p1.startReplaceGroup(3581670)
                animePainter = painterResource(R.drawable.ic_anime_selected)
                p1.endReplaceGroup()
            } else {
                p1.startReplaceGroup(3679723)
                animePainter = painterResource(R.drawable.ic_anime_def)
                p1.endReplaceGroup()
            }
            Image(animePainter, null, div.size(buttonSize))
            a_2.x(6f, div, p1, 6)
            var resourceStringResource5 = stringResource(R.string.anime)
            p1.startReplaceGroup(-1800983922)
            var colorResourceId5 = if (selectedTabIndex == 2) {
                Color.Companion.White
            } else {
                colorResource(R.color.color_ACACAC)
            }
            p1.endReplaceGroup()
            Text(resourceStringResource5, color = colorResourceId5)
            p1.endNode()
            // The 8 dp rounded shape is shared by the divider and the gradient bar.
            var rounded8 = RoundedCornerShape(8.dp)
            val height3 = 1.dp
            // The divider is a fixed 302 dp by 1 dp strip filled with the white10 color resource.
            val width2 = div.height(height3).width(302.dp)
            val dentRecommendTagBg =
                colorResource(R.color.white10)
            var backgroundFloating = width2.background(dentRecommendTagBg, rounded8)
            p1.startReplaceGroup(643580038)
            val changed9 = p1.changed(component4)
            var rememberValue7 = p1.rememberedValue()
            if (changed9 || rememberValue7 === Composer.Companion.Empty) {
                // The divider is bound to component6, but its constraint lambda captures
                // component4, the gradient bar, so it is keyed on that reference.
                rememberValue7 = indicatorBarConstraint(component4)
                p1.updateRememberedValue(rememberValue7)
            }
            val function14 = rememberValue7 as Function1<ConstrainScope, Unit>
            p1.endReplaceGroup()
            val constrainAs4 = backgroundFloating.constrainAs(component6, function14)
            // animateContentSize animates any change in this box's measured size instead of
            // jumping to the new size.
            val noIndicationColor: Modifier = constrainAs4.animateContentSize()
            Box(noIndicationColor)
            var buttonPaddingx12 = div.padding(4.dp)
            p1.startReplaceGroup(643594602)
            val changed10 = p1.changed(component1)
            var rememberValue8 = p1.rememberedValue()
            if (changed10 || rememberValue8 === Composer.Companion.Empty) {
                // The 4 dp padded spacer is bound to component7 and its constraint lambda captures
                // component1, the first tab.
                rememberValue8 = paddingConstraint(component1)
                p1.updateRememberedValue(rememberValue8)
            }
            val function15 = rememberValue8 as Function1<ConstrainScope, Unit>
            p1.endReplaceGroup()
            val constrainAs5 = buttonPaddingx12.constrainAs(component7, function15)
            Spacer(constrainAs5)
            // Three color resources form the stops of the indicator's horizontal gradient, applied
            // in this order from left to right.
            val arg = arrayOf(
                colorResource(R.color.color_554FFF),
                colorResource(R.color.color_A332FF),
                colorResource(R.color.color_FA6DF2)
            )
            val listOf = listOf(*arg)
            val horizontalBrush =
                Brush.Companion.horizontalGradient(listOf)
            // The indicator bar is a fixed 96 dp by 3 dp strip filled with the gradient in the
            // shared rounded shape.
            var buttonHoverBrush = div.width(96.dp)
            val optimizeSystemBarStatus = buttonHoverBrush.height(3.dp)
            var backgroundMatchParent = optimizeSystemBarStatus.background(horizontalBrush, rounded8)
            p1.startReplaceGroup(643618155)
            // The indicator constraint depends on the selected index and on the three tab
            // references plus the spacer, so each of those values is checked; changing the tab
            // from 0 to 2 makes changed11 true and builds a new lambda for component4.
            val changed11 = p1.changed(selectedTabIndex)
            val changed12 = p1.changed(component1)
            val changed13 = p1.changed(component2)
            val changed14 = p1.changed(component3)
            val changed15 = p1.changed(component7)
            var rememberValue9 = p1.rememberedValue()
            if (changed11 || changed12 || changed13 || changed14 || changed15 || rememberValue9 === Composer.Companion.Empty) {
                rememberValue9 = indicatorWidthConstraint(
                    selectedTabIndex,
                    component1,
                    component2,
                    component3,
                    component7
                )
                p1.updateRememberedValue(rememberValue9)
            }
            val function16 = rememberValue9 as Function1<ConstrainScope, Unit>
            p1.endReplaceGroup()
            val constrainAs6 = backgroundMatchParent.constrainAs(component4, function16)
            // With a new constraint lambda the bar is laid out again, and animateContentSize
            // animates any resulting size change.
            val bottomTranslate: Modifier = constrainAs6.animateContentSize()
            Box(bottomTranslate)
            var painterResource7 =
                painterResource(R.drawable.ic_planet_shadow)
            val height4 = 24.dp
            // The shadow image is drawn at 96 dp by 24 dp and cropped to fill that box.
            val cover: Modifier = div.size(96.dp, height4)
            p1.startReplaceGroup(643652095)
            val changed16 = p1.changed(component4)
            var rememberValue10 = p1.rememberedValue()
            if (changed16 || rememberValue10 === Composer.Companion.Empty) {
                // The shadow's constraint lambda captures component4, so it is rebuilt only when
                // the indicator bar's reference changes.
                rememberValue10 = shadowConstraint(component4)
                p1.updateRememberedValue(rememberValue10)
            }
            val function110 = rememberValue10 as Function1<ConstrainScope, Unit>
            p1.endReplaceGroup()
            val constrainAs7 = cover.constrainAs(component5, function110)
            Image(
                painterResource7,
                "装饰图片",
                constrainAs7,
                contentScale = ContentScale.Companion.Crop
            )
            // Closes the replace group opened at the start of the scope block, before the side
            // effect is set up outside it.
            p1.endReplaceGroup()
            // The non-short-circuit or makes both changedInstance calls run on every pass, so both
            // values are always checked against their slots; the action is rebuilt only when the
            // scope or channel instance changes, and start and end are passed as state holders
            // rather than checked.
            val changedInstance = p1.changedInstance(scope) or
                p1.changedInstance(channel)
            val scope2 = scope
            val startState = this@TabsConstraintContent.start
            val endState = end
            val layoutChannel = channel
            var rememberValue11 = p1.rememberedValue()
            if (changedInstance || rememberValue11 === Composer.Companion.Empty) {
                rememberValue11 = sideEffectAction(scope2, startState, endState, layoutChannel)
                p1.updateRememberedValue(rememberValue11)
            }
            // SideEffect runs the stored action after each composition that applies successfully,
            // not during composition itself.
            SideEffect(rememberValue11 as Function0<Unit>)
            // Closes the trace section opened at the start of the body, only while a trace is
            // active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
