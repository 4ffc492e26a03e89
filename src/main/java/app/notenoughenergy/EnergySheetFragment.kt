/*
 * Renders the not-enough-energy sheet from the view model's collected state and turns its two
 * button clicks into coroutines. The purchase click passes this fragment to EnergySheetCoroutine,
 * which stores a retry action that sends the purchase intent to viewModel and then hides the
 * sheet. The close click only hides the sheet. Both coroutines read viewModel and sheetState back
 * from this fragment, so they depend on the fragment still being attached.
 */
package app.notenoughenergy

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import app.ui.BaseRouterFragment
import composestate.collectState
import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel
import kotlinx.coroutines.launch
import results.ResultBusProvider

class EnergySheetFragment : BaseRouterFragment() {
    init {
        // The Hilt base injected the app's router; closing the sheet exits through it.
        router = ResultBusProvider.provide()
    }

    /**
     * Public because EnergySheetCoroutine's retry action reads it from outside to send the
     * purchase intent.
     */
    val viewModel by viewModels<NotEnoughEnergyViewModel>()

    @Composable
    override fun Content(maxHeight: Dp) {
        val uiState by viewModel.collectState()
        // Clicks launch on this composition-bound scope because hiding the sheet suspends; if the
        // composition is left, pending hides are cancelled.
        val scope = rememberCoroutineScope()
        val modifier = Modifier.navigationBarsPadding()

        with(uiState) {
                // Without a profile, rarity and energy show 0 and the optional fields are null; the
                // energy maximum is always 10.
                val energy = profile?.energy?.value ?: 0
                // percentValue scales energy to the fixed maximum of 10 with integer division, so
                // energy 7 gives 70 and a missing profile gives 0.
                NotEnoughEnergySheet(
                    icon = profile?.avatarUrl,
                    rarityColor = profile?.rarity ?: 0,
                    rarity = profile?.rarityBadgeColor,
                    energyValue = energy,
                    percentValue = energy * 100 / 10,
                    timerValue = timer,
                    modifier = modifier,
                    onPurchaseCharacterClick = {
                        scope.launch { EnergySheetCoroutine(this@EnergySheetFragment)() }
                    },
                    onCloseClick = {
                        scope.launch { SheetDismissCoroutine(this@EnergySheetFragment)() }
                    },
                )
        }
    }
}
