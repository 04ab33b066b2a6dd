/*
 * Builds a product id by putting "g" before the given value.
 */
package app.order

object AddGPrefix : (String) -> String {
    override fun invoke(value: String) = "g" + value

}
