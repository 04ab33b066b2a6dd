/*
 * A transform block that does nothing when run.
 */
package app.animation

class NoOpSuspendLambda : suspend (GestureTransformScope) -> Unit {
    override suspend fun invoke(scope: GestureTransformScope) {
    }
}
