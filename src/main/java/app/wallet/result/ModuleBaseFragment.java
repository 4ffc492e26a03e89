/*
 * Gives the wallet result fragment a lazily built Hilt component, a wrapped context and one
 * injection run. Attaching builds the wrapper, then casts the component from generatedComponent to
 * ModuleInjector and calls inject. No layout is passed to the superclass, and wrappers are made
 * with the FragmentContextWrapper constructor directly.
 */
package app.wallet.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import checks.Preconditions2;
import contexts.ContextChecks;
import viewmodels.FragmentViewModelFactories;
import components.GeneratedComponentHolder;

public abstract class ModuleBaseFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile so that the manager created under componentLock is visible to threads that read it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    /**
     * Set before inject, so a second attach callback finds it true and skips injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With neither a base context nor the flag set, null is returned instead of building a
        // wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two threads which both saw null create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            // Built once around the base context and this fragment, then reused by every later
            // call.
            contextWrapper =
                new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            // The flag is computed only here, when the wrapper is first created.
            this.hasHiltContext = ContextChecks.keepsContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ModuleInjector injector = (ModuleInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            WalletResultFragment fragment = (WalletResultFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the clone receive the wrapper as their context.
        return inflater.cloneInContext(
            new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperForVerification;
        wrapperForVerification = (ViewComponentManager.FragmentContextWrapper) this.contextWrapper;
        // True on the first attach, when no wrapper exists, or when the stored wrapper resolves to
        // this activity.
        Preconditions2.checkState(
            wrapperForVerification == null
                || FragmentComponentManager.findActivity(wrapperForVerification)
                == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        // Placed after the check, because afterwards the wrapper is never null and a first attach
        // would be indistinguishable.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ModuleInjector injector = (ModuleInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            WalletResultFragment fragment = (WalletResultFragment) this;
            injector.inject();
        }
    }
}
