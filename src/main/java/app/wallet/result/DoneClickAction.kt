/*
 * Handles the done click on the wallet result screen. It tries to complete the wallet quest, then
 * either shows a quest-completed screen or closes through CloseAction. The request's loading flag
 * is copied into isProgress. A result listener links the quest-completed screen back to the same
 * closing logic.
 */
package app.wallet.result

import app.achievement.TaskType
import app.navigation.QuestCompletedScreen
import router.DeferredFactory
import flows.collectRequest
import flows.requestFlow
import com.github.terrakok.cicerone.ResultListener
import com.example.englishapp.feature.wallet.result.view.WalletResultViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DoneClickAction(private val model: WalletResultViewModel) :
    suspend (SimpleSyntax<WalletResultState, Unit>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WalletResultState, Unit>) {
        // This is the close path for both the error callback and a null result. It starts a fresh
        // intent with CloseAction instead of navigating inside this one.
        val handler: () -> Unit = {
            model.intent(transformer = CloseAction(model))
        }

        // Completes the wallet quest; closes the screen on error or when no quest was completed
        model.intent {
            // This runs before the quest request is issued.
            model.questsAccessibility()
            requestFlow { model.completeWalletQuest() }
                .collectRequest(
                    { loading -> reduce { state.copy(isProgress = loading) } },
                    { handler() },
                    {
                        // A non-null result means a quest was completed. Its walletBalance lstar
                        // becomes the value shown on the quest screen, falling back to 0f when
                        // walletBalance is null.
                        if (it != null) {
                            val listener = object : ResultListener {
                                override fun onResult(data: Any) {
                                    model.intent(transformer = CloseAction(model))
                                }
                            }
                            // The listener is registered before navigating, so a result sent under
                            // this key when the quest screen finishes runs CloseAction. Whatever
                            // data arrives is ignored.
                            model.walletRouter.setResultListener("result_key_quest_completed_close", listener)
                            model.walletRouter.navigateTo(
                                DeferredFactory.create(clearContainer = false, creator = QuestCompletedScreen(
                                    TaskType.CreateWallet,
                                    it.walletBalance?.lstar ?: 0f,
                                    null
                                ))
                            )
                        } else {
                            handler()
                        }
                    }
                )
        }
    }
}
