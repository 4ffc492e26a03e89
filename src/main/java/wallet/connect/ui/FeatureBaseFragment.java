/*
 * Gives the connect-wallet fragment a lazily built Hilt component, a wrapped context and one
 * injection run. On attach the wrapper is built first, then the component from generatedComponent
 * is cast to FeatureInjector and inject is called. No layout is passed to the superclass, and
 * wrappers come from the FragmentContextWrapper constructor.
 */
package wallet.connect.ui;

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

public abstract class FeatureBaseFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile so that a manager published under componentLock is seen by threads reading it
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    /**
     * Flipped before inject, so only the first attach callback performs injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, there is nothing to wrap and
        // null is returned.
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
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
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
            // Created once around the base context and this fragment, then reused on later calls.
            contextWrapper =
                new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            // The flag is set only when the wrapper is first built.
            this.hasHiltContext = ContextChecks.keepsContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FeatureInjector injector = (FeatureInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            ConnectWalletFragment fragment = (ConnectWalletFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater passes the wrapper to each view it inflates.
        return inflater.cloneInContext(
            new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperForVerification;
        wrapperForVerification = (ViewComponentManager.FragmentContextWrapper) this.contextWrapper;
        // Passes on the first attach, while the wrapper is still null, or when the earlier wrapper
        // resolves to the same activity.
        Preconditions2.checkState(
            wrapperForVerification == null
                || FragmentComponentManager.findActivity(wrapperForVerification)
                == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        // Must come after the check, since afterwards the wrapper is never null and a first attach
        // could not be recognised.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FeatureInjector injector = (FeatureInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            ConnectWalletFragment fragment = (ConnectWalletFragment) this;
            injector.inject();
        }
    }
}
