/*
 * Fetches the market view config from the filter provider, running the call on the default
 * dispatcher instead of the caller's.
 */
package marketconfig

import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import market.filter.MarketFilterProvider

class GetMarketViewConfigUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val remoteConfigMarketRepository: MarketFilterProvider
) : MarketViewConfigUseCase {

    /**
     * The inferred return type must be MarketViewConfigModel for this override to compile.
     */
    override suspend operator fun invoke() = withContext(dispatcherProvider.default) {
        remoteConfigMarketRepository.getMarketViewFilter()
    }
}
