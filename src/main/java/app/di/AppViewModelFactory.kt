package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Builds the view models of the view-model component, keyed by class name, each with its own
 * SavedStateHandle (holding the fragment's arguments); other classes go to the default factory.
 */
class AppViewModelFactory(
    private val appComponent: AppComponent,
    private val delegateFactory: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val component: ViewModelComponentBase = ViewModelComponentImpl(appComponent, null, extras.createSavedStateHandle())
        val provider = component.getViewModelMap()[modelClass.name]
            ?: return delegateFactory.create(modelClass, extras)
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}
