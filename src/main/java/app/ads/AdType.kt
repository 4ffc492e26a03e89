/*
 * Ad formats that Moshi reads and writes under the same names as the constants.
 */
package app.ads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AdType {
    @Json(name = "Rewarded")
    Rewarded,
    @Json(name = "Interstitial")
    Interstitial
}
