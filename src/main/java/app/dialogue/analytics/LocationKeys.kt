/*
 * Maps each LocationType to the lowercase string sent as the location parameter in dialogue
 * analytics events.
 */
package app.dialogue.analytics

import app.exercise.LocationType

val LocationType.key: String
    get() = when (this) {
        LocationType.Airport -> "airport"
        LocationType.Subway -> "subway"
        LocationType.TimesSquare -> "timessquare"
        LocationType.Flat -> "flat"
        LocationType.Cafe -> "cafe"
        LocationType.Bar -> "bar"
        LocationType.ShoppingCentre -> "shoppingcentre"
        LocationType.Supermarket -> "supermarket"
        LocationType.CentralPark -> "centralpark"
        LocationType.OfficeCenter -> "officecenter"
        LocationType.Rockster -> "rockster"
    }
