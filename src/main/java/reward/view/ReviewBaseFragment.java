/*
 * Prepares a RewardFragment for injection and hands out wrapped versions of its context, inflater
 * and default ViewModel factory. The first onAttach wraps the host context via initContextWrapper.
 * It then obtains a component from a FragmentComponentManager that is created lazily under
 * componentLock, casts it to ReviewFragmentInjector and calls inject. The wrapper, manager and
 * injected flag live for the whole instance, so a re-attach must use the same activity.
 */
package reward.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import checks.Preconditions2;
import viewmodels.FragmentViewModelFactories;

public abstract class ReviewBaseFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of ContextChecks.isValidContext on the host context, taken when the wrapper is first
     * built; when true, getContext returns the wrapper even if the host context is null.
     */
    public boolean contextChecked;

    /**
     * Volatile makes the unsynchronized first check in generatedComponent() see only a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before inject runs, so injection happens once even if both onAttach overloads
     * fire or the fragment attaches again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and no check has passed; otherwise it
        // returns the single wrapper, built on demand.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
        // Only the first host context is wrapped; every later call keeps that wrapper unchanged.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = ContextChecks.isValidContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Requires the component to implement ReviewFragmentInjector and this to be a
            // RewardFragment; otherwise a ClassCastException is thrown before injection.
            ReviewFragmentInjector injector = ((ReviewFragmentInjector) generatedComponent());
            RewardFragment fragment = (RewardFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the clone see a context that createContextWrapper builds from the
        // inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when the existing wrapper's activity is this exact
        // activity; a different activity fails the check, since the cached wrapper would still
        // refer to the old one.
        Preconditions2.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ReviewFragmentInjector injector = ((ReviewFragmentInjector) generatedComponent());
            RewardFragment fragment = (RewardFragment) this;
            injector.inject();
        }
    }
}
