/*
 * Gives a fragment a lazily built Hilt component, a wrapped context and one injection run.
 * Attaching builds the context wrapper, then casts the component from generatedComponent to
 * FragmentInjector and calls inject. getContext and onGetLayoutInflater hand out the wrapper
 * instead of the host's raw context.
 */
package app.fraud.nftbanned;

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

import org.letmespeak.R;

public abstract class NftBannedBaseFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile so that a manager created under componentLock is visible to threads that read it
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    /**
     * Set before inject runs, so whichever attach callback comes first injects and the other one
     * skips it.
     */
    public boolean injected = false;

    public NftBannedBaseFragment() {
        // Passing the layout resource lets the default onCreateView inflate this screen without an
        // override.
        super(R.layout.fragment_nft_banned);
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset there is nothing to wrap, so null is returned.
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
                // Checked again under the lock so that two threads which both saw null do not each
                // build a manager.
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
            contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                FragmentComponentManager.createContextWrapper(baseContext, this);
            // The flag is computed only when the wrapper is first built.
            this.hasHiltContext = ContextChecks.keepsContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            NftBannedFragment fragment = (NftBannedFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive the wrapper as their context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperForVerification;
        wrapperForVerification = this.contextWrapper;
        // Passes on the first attach, while no wrapper exists yet, or when the earlier wrapper
        // resolves to this same activity.
        Preconditions2.checkState(
            wrapperForVerification == null
                || FragmentComponentManager.findActivity(wrapperForVerification)
                == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        // Must follow the check, because afterwards the wrapper is never null and a first attach
        // could no longer be told apart.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            NftBannedFragment fragment = (NftBannedFragment) this;
            injector.inject();
        }
    }
}
