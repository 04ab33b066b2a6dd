/*
 * Describes a placeholder modifier as a value that Compose turns into a PlaceholderNode: create
 * builds the node from all six settings, and update on recomposition copies over only the fields
 * that changed. Being a data class gives the value equality that decides whether update runs at
 * all. A visibility change also retargets the node's transition and starts its fade coroutines,
 * while a highlight change restarts its animation.
 */
package com.velvivio.compose.placeholder

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.animation2.ContentFadeTransition
import app.animation2.PlaceholderFadeTransition
import app.animation2.PlaceholderNode
import app.animation2.ShimmerHighlight
import kotlinx.coroutines.launch

internal data class PlaceholderElement(
  val visible: Boolean = true,
  val color: Color,
  val shape: Shape,
  val highlight: ShimmerHighlight?,
  val placeholderFadeAnimationSpec: AnimationSpec<Float>,
  val contentFadeAnimationSpec: AnimationSpec<Float>
) : ModifierNodeElement<PlaceholderNode>() {

  override fun create(): PlaceholderNode = PlaceholderNode(
    visible,
    color,
    shape,
    highlight,
    placeholderFadeAnimationSpec,
    contentFadeAnimationSpec
  )

  /**
   * Each setting is compared before it is written, so an unchanged value triggers no work; color,
   * shape and the two fade specs are plain assignments.
   */
  override fun update(node: PlaceholderNode) {
    if(node.visible != visible) {
      node.visible = visible
      // The transition target is updated first, then both fades are launched anew on the node's
      // own scope and its animation is restarted, on every visibility flip.
      node.transitionState.targetState = visible
      node.coroutineScope.launch { PlaceholderFadeTransition(node).run() }
      node.coroutineScope.launch { ContentFadeTransition(node).run() }

      node.restartAnimation(node.coroutineScope)
    }

    if(node.color != color) {
      node.color = color
    }

    if(node.shape != shape) {
      node.shape = shape
    }

    if(node.highlight != highlight) {
      node.highlight = highlight
      node.restartAnimation(node.coroutineScope)
    }

    if(node.placeholderFadeAnimationSpec != placeholderFadeAnimationSpec) {
      node.placeholderFadeAnimationSpec = placeholderFadeAnimationSpec
    }

    if(node.contentFadeAnimationSpec != contentFadeAnimationSpec) {
      node.contentFadeAnimationSpec = contentFadeAnimationSpec
    }
  }

  // populate inspector info for the modifier
  override fun InspectorInfo.inspectableProperties() {
    // Only visibility, color, highlight and shape are reported here; the two fade specs are left
    // out.
    name = "placeholder"
    value = visible
    properties["visible"] = visible
    properties["color"] = color
    properties["highlight"] = highlight
    properties["shape"] = shape
  }
}
