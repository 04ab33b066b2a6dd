package app.animation2

/** Fades the placeholder in or out toward the node's target visibility. */
class PlaceholderFadeTransition(private val node: PlaceholderNode) {
    suspend fun run() {
        node.placeholderAlpha.animateTo(if (node.transitionState.targetState) 1f else 0f,
            node.placeholderFadeAnimationSpec)
    }
}

/** Fades the content out while the placeholder shows and back in when it hides. */
class ContentFadeTransition(private val node: PlaceholderNode) {
    suspend fun run() {
        node.contentAlpha.animateTo(if (node.transitionState.targetState) 0f else 1f,
            node.contentFadeAnimationSpec)
    }
}
