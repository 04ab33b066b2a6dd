/*
 * Emits the given exception into the owner's connect channel; FlowCollectLambda emits null there
 * instead.
 */
package app.membership

class FlowErrorEmitLambda(private val owner: GooglePurchaseManager, private val error: Exception) {
    suspend fun invoke() {
        owner.connectChannel.emit(error)
    }
}
