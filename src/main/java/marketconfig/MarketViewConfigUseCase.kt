/*
 * Operator invoke lets callers call an instance directly as a suspending function.
 */
package marketconfig

import app.market.view.MarketViewConfigModel

interface MarketViewConfigUseCase {
    suspend operator fun invoke(): MarketViewConfigModel
}
