/*
 * Handles a tap on a character in the purchase screen by first checking the active wallet and only
 * then loading purchase details. With no wallet it opens wallet creation, and with a wallet
 * lacking a secret key it opens the wallet connect screen. Otherwise it collects the purchase-info
 * flow: it mirrors loading into the progress flag, stores the info in state, shows the purchase
 * dialog and logs analytics. On failure it refreshes the character list and shows an error dialog.
 */
package app.character.purchase2

import app.model.type.ItemType
import app.navigation.ConnectWalletScreenFactory
import app.navigation.WalletCreateScreen
import app.wallet2.WalletScreenType
import character.Character
import screenevent.ScreenEvent
import result.ActivateResult
import result.resultFlow
import app.wallet2.WalletEntryPoint
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Implements the function type so it can be handed to the UI as a plain click callback; every call
 * starts a new Orbit intent on the view model.
 */
internal class CharacterClickRef(private val viewModel: PurchaseCharacterViewModel) : (Character) -> Unit {
    override fun invoke(character: Character) {
        viewModel.intent {
            // The wallet is read inside the intent, so each click sees the current active wallet;
            // null means none exists yet.
            val wallet = viewModel.getActiveWallet.loadState()

            when {
                wallet == null -> {
                    viewModel.repository.navigateTo(ScreenEvent.create(WalletCreateScreen(WalletEntryPoint.MarketShot, WalletScreenType.Common)))
                }

                // A wallet without a secret key cannot sign a purchase here, so the user is sent
                // to connect one instead of loading purchase info.
                !wallet.hasSecretKey -> {
                    viewModel.repository.navigateTo(ScreenEvent.create(ConnectWalletScreenFactory(ItemType.ItemTypeThree, true, false)))
                }

                else -> {
                    resultFlow {
                        viewModel.getPurchaseCharacterInfo(character)
                    }.collect { activateResult ->
                        when (activateResult) {
                            is ActivateResult.Loading -> reduce {
                                // The progress flag follows the isLoading value of each Loading
                                // emission, so the same branch turns the spinner both on and off.
                                state.copy(isProgress = activateResult.isLoading)
                            }

                            is ActivateResult.Success -> {
                                reduce {
                                    // The stored info is what purchaseClickCoroutine later reads
                                    // for needPayFee, so this reduce must happen before a purchase
                                    // is confirmed.
                                    state.copy(purchaseCharacterInfo = activateResult.value)
                                }
                                postSideEffect(
                                    PurchaseEvent.ShowPurchaseCharacterDialog(
                                        character,
                                        activateResult.value.requiredAmount,
                                        activateResult.value.missingAmount,
                                        activateResult.value.hasEnoughBalance
                                    )
                                )
                                // Read after the reduce above. It may be null, in which case the
                                // three config fields are logged as null, while a missing rarity
                                // is logged as 0.
                                val marketViewConfigModel = state.marketViewConfigModel
                                viewModel.walletAnalyticsInteractor.logMarketPurchaseComplete(
                                    viewModel.purchaseCharacterArgument.value.from.name,
                                    activateResult.value.hasEnoughBalance,
                                    activateResult.value.character.id,
                                    activateResult.value.character.properties?.rarity ?: 0,
                                    activateResult.value.character.price,
                                    activateResult.value.character.priceCurrency,
                                    marketViewConfigModel?.priceCurrency,
                                    marketViewConfigModel?.rangeVisual,
                                    marketViewConfigModel?.earnCurrency,
                                    activateResult.value.character.rangeType,
                                    PurchaseCharacterViewModel.toPricedCharacters(state.characters)
                                )
                            }

                            is ActivateResult.Failure -> {
                                // The character reload is launched as its own intent rather than
                                // awaited here, so the error dialog is posted without waiting for
                                // the list refresh.
                                viewModel.intent { getCharacters(viewModel, false) }
                                postSideEffect(PurchaseEvent.ShowCommonErrorDialog(activateResult.error))
                            }
                        }
                    }
                }
            }
        }
    }
}
