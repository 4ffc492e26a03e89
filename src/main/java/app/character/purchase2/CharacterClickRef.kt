package app.character.purchase2

import app.model.type.ItemType
import app.navigation.ScreenActions
import result.ActivateResult
import result.resultFlow
import app.wallet2.WalletEntryPoint
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import com.example.englishapp.feature.character.view.model.MarketCharacterUiModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Click handler for a market character. It runs inside an Orbit intent, so reduce, postSideEffect
 * and state act on the view model's container.
 */
internal class CharacterClickRef(private val viewModel: PurchaseCharacterViewModel) : (MarketCharacterUiModel) -> Unit {
    override fun invoke(character: MarketCharacterUiModel) {
        viewModel.intent {
            // Order matters: with no active wallet the user goes to wallet setup first, a wallet
            // without a secret key goes to setup, and only a keyed wallet reaches the price
            // lookup.
            val wallet = viewModel.getActiveWallet.loadState()

            when {
                wallet == null -> {
                    viewModel.repository.navigateTo(ScreenActions.walletScreen(WalletEntryPoint.MarketShot))
                }

                // wallet is smart-cast to non-null here because the first branch caught null.
                !wallet.hasSecretKey -> {
                    viewModel.repository.navigateTo(ScreenActions.itemTypeScreen(ItemType.WalletSetup))
                }

                else -> {
                    resultFlow {
                        viewModel.getPurchaseCharacterInfo(character)
                    }.collect { activateResult ->
                        when (activateResult) {
                            is ActivateResult.ActivateResultLoading -> reduce {
                                // Loading results both raise and clear the progress flag,
                                // following isLoading.
                                state.copy(isProgress = activateResult.isLoading)
                            }

                            is ActivateResult.ActivateResultSuccess -> {
                                // The info is stored before the dialog is posted, so the later
                                // purchase step can read isInstant from state.
                                reduce {
                                    state.copy(purchaseCharacterInfo = activateResult.data)
                                }
                                postSideEffect(
                                    PurchaseEvent.ShowPurchaseDialogEvent(
                                        character,
                                        activateResult.data.price,
                                        activateResult.data.leftMoneyToBuy,
                                        activateResult.data.hasEnoughMoney
                                    )
                                )
                                // The config may be null, in which case the three total_* fields
                                // are logged as null. A character without properties logs rarity
                                // 0.
                                val marketViewConfigModel = state.marketViewConfigModel
                                viewModel.walletAnalyticsInteractor.logMarketPurchaseComplete(
                                    from = viewModel.purchaseCharacterArgument.value.from.name,
                                    has_enough_money = activateResult.data.hasEnoughMoney,
                                    name = activateResult.data.character.name,
                                    rarity = activateResult.data.character.properties?.rarity ?: 0,
                                    price = activateResult.data.character.price,
                                    price_type = activateResult.data.character.currency,
                                    total_price_type = marketViewConfigModel?.priceCurrency,
                                    total_range_visual = marketViewConfigModel?.rangeVisual,
                                    total_earn_type = marketViewConfigModel?.earnCurrency,
                                    range_visual = activateResult.data.character.rangeShow,
                                    current_characters = PurchaseCharacterViewModel.toPricedCharacters(state.characters)
                                )
                            }

                            is ActivateResult.ActivateResultFailure -> {
                                // The screen is refreshed before the error is shown.
                                viewModel.refresh()
                                postSideEffect(PurchaseEvent.ShowErrorEvent(activateResult.error))
                            }
                        }
                    }
                }
            }
        }
    }
}
