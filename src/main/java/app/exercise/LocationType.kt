/*
 * Maps lowercase location strings in JSON to enum constants through Moshi's Json names, so the
 * names on the wire and in code can differ.
 */
package app.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LocationType {
    @Json(name = "airport")
    Airport,

    @Json(name = "subway")
    Subway,

    /**
     * Multiword wire names are joined with no separator, so the exact spelling of the name, not
     * the constant, decides matching.
     */
    @Json(name = "timessquare")
    TimesSquare,

    @Json(name = "flat")
    Flat,

    @Json(name = "cafe")
    Cafe,

    @Json(name = "bar")
    Bar,

    @Json(name = "shoppingcentre")
    ShoppingCentre,

    @Json(name = "supermarket")
    Supermarket,

    @Json(name = "centralpark")
    CentralPark,

    @Json(name = "officecenter")
    OfficeCenter,

    @Json(name = "rockster")
    Rockster
}
