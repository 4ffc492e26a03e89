/*
 * Implements StringResources by passing each lookup to the held Android Context and its resources.
 */
package app.platform

import android.content.Context
import org.letmespeak.R

class AndroidStringResources(private val context: Context) : StringResources {
    override fun getStringFormatted(resId: Int, vararg formatArgs: Any?): String {
        return context.getString(resId, *formatArgs)
    }

    /**
     * The quantity goes in twice, once to pick the plural form and once as its format argument.
     */
    override fun getQuantityString2(resId: Int, quantity: Int): String {
        return context.resources.getQuantityString(resId, quantity, quantity)
    }

    /**
     * Always asks for quantity 1, so the caller's args fill the lstar_to_usd_price plural.
     */
    override fun getPriceFormatted(vararg formatArgs: Any?): String {
        return context.resources.getQuantityString(
            R.plurals.lstar_to_usd_price,
            1,
            *formatArgs
        )
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

}
