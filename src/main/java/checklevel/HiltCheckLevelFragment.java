/*
 * Wires a Hilt fragment component into a fragment that inflates R.layout.fragment_check_level.
 * Attaching builds one cached context wrapper, then lazily creates a FragmentComponentManager and
 * casts its component to CheckLevelInjector to inject once. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and the ViewModel factory goes through FragmentViewModelFactories.
 * Both onAttach overloads repeat the same steps and share the contextWrapper, injected and
 * componentManager fields.
 */
package checklevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.letmespeak.R;

import checks.Preconditions2;
import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import viewmodels.FragmentViewModelFactories;

public abstract class HiltCheckLevelFragment extends Fragment implements GeneratedComponentHolder {

    public HiltCheckLevelFragment() {
        super(R.layout.fragment_check_level);
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Null only when there is no base context and none was recorded when the wrapper was
        // built; otherwise the cached wrapper, not the host context, is returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    @NonNull
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner one keeps two threads
        // that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so contextAvailable reflects the base context at
        // that moment and is not refreshed by later calls.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            contextAvailable = ContextChecks.checkContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is shared by both onAttach overloads, so inject runs at most once per instance;
        // setting it first means a failing inject is not retried.
        if (!injected) {
            injected = true;
            CheckLevelInjector injector = (CheckLevelInjector) generatedComponent();
            CheckLevelFragment fragment = (CheckLevelFragment) this;
            injector.inject();
        }
    }

    @Override
    @NonNull
    public final android.view.LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Each call builds a fresh wrapper around the inflater and this fragment, so views
        // inflated through it get that wrapper as their context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A fragment attached again to a different activity is rejected.
        Preconditions2.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            CheckLevelInjector injector = (CheckLevelInjector) generatedComponent();
            CheckLevelFragment fragment = (CheckLevelFragment) this;
            injector.inject();
        }
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public boolean injected = false;
}
