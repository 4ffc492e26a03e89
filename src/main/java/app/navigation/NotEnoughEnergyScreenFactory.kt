package app.navigation

import androidx.fragment.app.Fragment
import app.notenoughenergy.EnergySheetFragment
import router.FragmentFactory

/**
 * The out-of-energy sheet, opened over the current screen when a common character has too
 * little energy to start a training.
 */
class NotEnoughEnergyScreenFactory : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment = EnergySheetFragment()
}
