/*
 * Pairs a Kotlin class with a function mapping any value to a nullable result.
 */
package app.error

import kotlin.reflect.KClass

class ClassEvaluator(
    val clazz: KClass<*>,
    val evaluator: (Any) -> Any?
)
