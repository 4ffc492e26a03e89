package trade.mode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TradeType {
    // exact amount in
    @Json(name = "ExactIn") ExactIn,

    // exact amount out
    @Json(name = "ExactOut") ExactOut
}
