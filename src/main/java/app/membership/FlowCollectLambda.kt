/*
 * Emits null into the owner's connect channel, where FlowErrorEmitLambda emits an exception
 * instead.
 */
package app.membership

class FlowCollectLambda(private val owner: GooglePurchaseManager) {
    suspend fun invoke() {
        owner.connectChannel.emit(null)
    }
}
