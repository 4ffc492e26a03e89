/*
 * Formats usdc through the us_dollars plural resource, with usdcValue choosing the plural form.
 */
package app.currency

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import org.letmespeak.R

object UsdFormatter {
    @Composable
    fun formatUsd(
        usdc: String,
        usdcValue: Number,
    ): String {
        // toInt truncates, so a value of 1.9 picks the form for 1.
        val result = pluralStringResource(id = R.plurals.us_dollars, count = usdcValue.toInt(), usdc)
        return result
    }
}
