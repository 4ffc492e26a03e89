package app.scholarship.error

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import org.letmespeak.R
import viewmodels.FragmentViewModelFactories

/**
 * Base of the contract error dialog: its layout, and its view model from the app's view-model factory.
 */
abstract class BaseDialogFragment : DialogFragment(R.layout.dialog_error_contract) {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
