/*
 * Separates plain, formatted, plural and price text lookups from Android resource access.
 */
package app.platform

interface StringResources {
    fun getStringFormatted(resId: Int, vararg args: Any?): String
    fun getQuantityString2(
        resId: Int,
        quantity: Int,
    ): String
    fun getPriceFormatted(vararg args: Any?): String

    fun getString(resId: Int): String
}
