package app.notenoughenergy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.mvi.collectState
import diagnostics.m2_2
import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel
import kotlinx.coroutines.launch

class EnergySheetFragment : BaseSheetFragment() {

    val viewModel by viewModels<NotEnoughEnergyViewModel>()

    @Composable
    override fun SheetContent(slideOffset: Float) {
        val uiState by viewModel.collectState()
        // Click coroutines run in this scope and are cancelled once the sheet content leaves
        // composition.
        val scope = rememberCoroutineScope()
        val modifier = m2_2.c(Modifier)

        with(uiState) {
                // Without a profile, cups and energy show 0 and the optional fields are null; the
                // energy maximum is always 10.
                NotEnoughEnergySheet(
                    avatarUrl = profile?.avatarUrl,
                    cups = profile?.cups ?: 0,
                    rarityBadgeColor = profile?.rarityBadgeColor,
                    maxEnergy = 10,
                    energy = profile?.energy?.value ?: 0,
                    timer = timer,
                    modifier = modifier,
                    onPrimaryClick = {
                        scope.launch { EnergySheetCoroutine(this@EnergySheetFragment)() }
                    },
                    onSecondaryClick = {
                        scope.launch { SheetDismissCoroutine(this@EnergySheetFragment)() }
                    },
                )
        }
    }
}
