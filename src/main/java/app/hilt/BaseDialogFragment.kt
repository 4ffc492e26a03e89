package app.hilt

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import viewmodels.FragmentViewModelFactories

/** Base of the app's dialogs without injected fields: their view models come from the app's view-model factory. */
abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
