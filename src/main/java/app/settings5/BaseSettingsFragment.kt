package app.settings5

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodels.FragmentViewModelFactories

/**
 * Base of the settings screens: their view models come from the app's view-model factory.
 */
abstract class BaseSettingsFragment : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
