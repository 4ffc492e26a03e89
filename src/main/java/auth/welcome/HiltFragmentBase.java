/*
 * Attaches Hilt support to the welcome fragment: a lazily created fragment component, a context
 * wrapper returned by getContext and used to clone the layout inflater, and view models created
 * via FragmentViewModelFactories. Each attach builds the wrapper, then makes the single
 * HiltFragmentEntryPoint.inject call, which the shared injected flag prevents from repeating.
 */
package auth.welcome;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import checks.Preconditions2;
import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import viewmodels.FragmentViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile pairs with the lock in generatedComponent for double-checked lazy creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Fixed when the wrapper is built, from ContextChecks.isValidContext on the base context at
     * that time.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // While detached and never wrapped over a valid context, returns null; otherwise builds
        // the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so racing callers share one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ContextChecks.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both overloads may run for one attach, as Fragment.onAttach(Context) calls
        // onAttach(Activity) with an activity host; the flag limits inject to once.
        if (!injected) {
            injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete welcome fragment.
            WelcomeFragment fragment = (WelcomeFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Catches a fragment instance retained into a new activity: an existing wrapper must
        // resolve to the attaching activity, or else checkState gets false.
        Preconditions2.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete welcome fragment.
            WelcomeFragment fragment = (WelcomeFragment) this;
            entryPoint.inject();
        }
    }
}
