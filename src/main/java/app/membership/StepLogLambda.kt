/*
 * Logs the step message with the given number, then runs the block and returns its result.
 */
package app.membership

import app.layout.AppLogger

class StepLogLambda<T>(private val block: suspend () -> T) {
    suspend fun invoke(step: Int): T {
        AppLogger.log("Step4: 生成iCart订单[$step/3]")
        return block()
    }
}
