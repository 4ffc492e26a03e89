/*
 * Maps each location type to a fixed place color; the when has no else, so every LocationType must
 * have a branch.
 */
package app.ui.placecolor

import androidx.compose.ui.graphics.Color
import app.exercise.LocationType

fun LocationType.placeColor(): Color {
    return when (this) {
        // Each value is 0xAARRGGBB with alpha FF, so every color is fully opaque.
        LocationType.Cafe -> Color(0xFF804600)
        LocationType.Bar -> Color(0xFF651700)
        LocationType.CentralPark -> Color(0xFF608C01)
        LocationType.Subway -> Color(0xFF016144)
        LocationType.Airport -> Color(0xFF4435A2)
        LocationType.Flat -> Color(0xFF006691)
        LocationType.TimesSquare -> Color(0xFF512090)
        LocationType.Supermarket -> Color(0xFF006F00)
        LocationType.Rockster -> Color(0xFFF4CC7B)
        LocationType.ShoppingCentre -> Color(0xFF006E6B)
        LocationType.OfficeCenter -> Color(0xFF0044B5)
    }
}
