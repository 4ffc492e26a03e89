/*
 * Plan kinds that Moshi reads and writes as the JSON strings free, subscription and nft.
 */
package plan2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PlanType {
    @Json(name = "free") Free,
    @Json(name = "subscription") Subscription,
    @Json(name = "nft") Nft,
}
