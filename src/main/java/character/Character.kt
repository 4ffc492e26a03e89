package character

import android.os.Parcelable
import app.market.view.RangeShow
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterNFTResponseModel
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterPropertiesResponseModel
import currency.Currency
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * A market character as the market and the paywall show it; built by MarketCharacterUIConverter.
 */
@Parcelize
data class Character(
    val id: String,
    val sellerId: String,
    val nftVault: String,
    val nftPriceVault: String,
    val mint: String,
    val price: BigDecimal,
    val priceText: String,
    val priceCurrency: Currency,
    val earningText: String,
    val earningCurrency: Currency,
    val properties: MarketCharacterPropertiesResponseModel?,
    val nft: MarketCharacterNFTResponseModel?,
    val virtualRange: String,
    val virtualRangeCurrency: Currency?,
    val priceTextInCurrency: String,
    val priceCurrencyFromConfig: Currency,
    val rangeType: RangeShow,
    val dailyMin: BigDecimal,
    val dailyMax: BigDecimal,
) : Parcelable
