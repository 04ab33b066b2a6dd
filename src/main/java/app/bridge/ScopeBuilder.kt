/*
 * Applies a configuration block to a fresh PasswordToggleAction, then wraps the builder in
 * PreferenceKeys to make an HttpEngine.
 */
package app.bridge

internal object ScopeBuilder {
    fun build(block: PasswordToggleAction.() -> Unit): HttpEngine {
        val builder = PasswordToggleAction()
        builder.block()
        return HttpEngine(PreferenceKeys(builder))
    }
}
