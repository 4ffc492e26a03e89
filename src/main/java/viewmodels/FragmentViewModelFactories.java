package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;

/**
 * The decompiled Hilt fragment bases' name for Hilt's DefaultViewModelFactories: view models the
 * app component knows are built by it, all others by the fragment's default factory.
 */
public final class FragmentViewModelFactories {
    private FragmentViewModelFactories() {}

    public static ViewModelProvider.Factory getFragmentFactory(
            Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return AppComponent.from(fragment.requireContext()).viewModelFactory(delegateFactory);
    }
}
