/*
 * Reads market settings by key from the remote repository and turns them into models, parsing JSON
 * with Moshi and mapping plain strings to enums. The filter model is null when its key holds an
 * empty string. The view config is always built, and each missing or unrecognised value is
 * replaced by a fixed default. Both adapters are created lazily on first use and reused
 * afterwards.
 */
package market.filter

import app.market.view.MarketViewConfigModel
import app.market.view.RangeShow
import app.market.view.RangeVisual
import com.example.englishapp.feature.market.data.model.MarketViewVirtualRangeModel
import com.example.englishapp.feature.market.data.model.RemoteConfigMarketFilterModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import currency.Currency
import remote.RemoteRepository
import timber.log.Timber

class RemoteMarketFilterProvider(
    private val remoteRepository: RemoteRepository,
    private val moshi: Moshi
) : MarketFilterProvider {
    private val marketFilterJsonAdapter: JsonAdapter<RemoteConfigMarketFilterModel> by lazy {
        moshi.adapter(RemoteConfigMarketFilterModel::class.java)
    }
    /**
     * Types.newParameterizedType builds the List<MarketViewVirtualRangeModel> type, so Moshi reads
     * a JSON array into elements of that model rather than a raw list.
     */
    private val virtualRangesJsonAdapter: JsonAdapter<List<MarketViewVirtualRangeModel>> by lazy {
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, MarketViewVirtualRangeModel::class.java
            )
        )
    }

    override fun getMarketFilter(): RemoteConfigMarketFilterModel? {
        val marketFilterString = remoteRepository.getString("market_filter")
        // An empty string means no filter and skips parsing; a malformed non-empty string is not
        // caught here, so Moshi's exception reaches the caller.
        return if (marketFilterString.isNotEmpty()) {
            marketFilterJsonAdapter.fromJson(marketFilterString)
        } else {
            null
        }
    }

    override fun getMarketViewFilter(): MarketViewConfigModel {
        // Whenever fromCode yields null for the stored code, the earn currency falls back to
        // LSTAR, and the price currency below falls back to USDC.
        val earnCurrency =
            Currency.fromCode(remoteRepository.getString("earn_currency"))
                ?: Currency.LSTAR
        val priceCurrency =
            Currency.fromCode(remoteRepository.getString("price_currency"))
                ?: Currency.USDC
        // Lowercasing first lets "Virtual" or "VIRTUAL" match; any other string, including an
        // empty one, maps to null and then to Real.
        val rangeShow = remoteRepository.getString("range_show").lowercase()
            .let {
                when (it) {
                    "real" -> RangeShow.Real
                    "virtual" -> RangeShow.Virtual
                    else -> null
                }
            } ?: RangeShow.Real
        // For example, "MAX_ONLY" becomes MaxOnly, while "minmax" matches neither branch and falls
        // back to MinMax.
        val rangeVisual = remoteRepository.getString("range_visual").lowercase()
            .let {
                when (it) {
                    "min_max" -> RangeVisual.MinMax
                    "max_only" -> RangeVisual.MaxOnly
                    else -> null
                }
            } ?: RangeVisual.MinMax
        // A malformed virtual range config is logged and treated as absent.
        val virtualRanges = runCatching {
            val virtualRangeString = remoteRepository.getString("virtual_range")
            // The return@runCatching label returns from the lambda only, so an empty string yields
            // null virtual ranges instead of leaving the method.
            return@runCatching if (virtualRangeString.isNotEmpty()) virtualRangesJsonAdapter.fromJson(
                virtualRangeString
            ) else null
        }.onFailure {
            Timber.e(it)
        }.getOrNull()
        return MarketViewConfigModel(
            earnCurrency = earnCurrency,
            priceCurrency = priceCurrency,
            rangeShow = rangeShow,
            rangeVisual = rangeVisual,
            virtualRanges = virtualRanges
        )
    }
}
