package app.scholarship.terminate

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import org.letmespeak.R
import viewmodels.FragmentViewModelFactories

/**
 * Base of the terminate contract dialog: its layout, and its view model from the app's view-model factory.
 */
abstract class BaseDialogFragment : DialogFragment(R.layout.dialog_terminate_contract) {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
