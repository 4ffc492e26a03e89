/*
 * Hosts a Compose purchase screen inside a fragment: the view is a ComposeView whose themed
 * content is drawn from a PurchaseCharacterViewModel. The nested sealed types describe the
 * screen's state and a purchase's result.
 */
package app.character.purchase2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import character.Character

class PurchaseCharacterFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel: PurchaseCharacterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Disposes the composition when the view tree's lifecycle, the fragment's view
                // rather than the fragment, is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                ThemedContent {
                    PurchaseCharacterScreenContent(viewModel)
                }
            }
        }
    }

    /**
     * Either a failure carrying its Throwable, or an offer with price text and whether the money
     * suffices.
     */
    sealed interface PurchaseState {
        data class CommonError(val error: Throwable) : PurchaseState

        data class PurchaseCharacter(
            val character: Character,
            val price: String,
            val leftMoneyToBuy: String?,
            val hasEnoughMoney: Boolean
        ) : PurchaseState
    }

    /**
     * Both outcomes expose the character, so callers can read it without matching on the subtype.
     */
    sealed interface PurchaseOutcome {
        val character: Character

        data class PurchaseSuccess(override val character: Character) : PurchaseOutcome
        data class PurchaseError(override val character: Character) : PurchaseOutcome
    }

}
