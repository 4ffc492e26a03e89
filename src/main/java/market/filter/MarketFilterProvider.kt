/*
 * Declares the source of the market's remote filter settings: an optional filter model and a view
 * config that is always returned.
 */
package market.filter

import app.market.view.MarketViewConfigModel
import com.example.englishapp.feature.market.data.model.RemoteConfigMarketFilterModel

interface MarketFilterProvider {
    fun getMarketFilter(): RemoteConfigMarketFilterModel?
    fun getMarketViewFilter(): MarketViewConfigModel
}
