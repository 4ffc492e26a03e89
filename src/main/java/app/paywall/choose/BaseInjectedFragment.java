/*
 * Provides the Hilt setup for PaywallChooseCharacterFragment: a fragment component created on
 * first use, a context wrapper around the host context, and one injection when the fragment
 * attaches. Unlike the other base fragments here, it constructs FragmentContextWrapper directly
 * and passes no layout id to Fragment.
 */
package app.paywall.choose;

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
import factories.FragmentViewModelFactories;
import components.GeneratedComponentHolder;

public abstract class BaseInjectedFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the ContextChecks.isHiltContext result for the host context; it lets getContext return
     * the wrapper even after the host context becomes null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!contextReady) {
                return null;
            }
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock, together with the volatile field, leaves one
                // manager even if two threads arrive at once.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is created only on first use, so every later getContext call returns this
        // same instance.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            contextReady = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs before the wrapper is built, so super.getContext() already returns
        // the host context.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is marked before the call so only the first attach path injects. The cast
            // to PaywallChooseCharacterFragment throws for any other subclass.
            injected = true;
            InjectionCallback callback = (InjectionCallback) this.generatedComponent();
            // only the concrete paywall fragment may be injected here
            PaywallChooseCharacterFragment fragment = (PaywallChooseCharacterFragment) this;
            callback.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a new wrapper around the inflater, which gives them the fragment
        // component through their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A first attach has no wrapper and passes; a re-attach passes only when the wrapper
        // resolves to the same activity.
        Preconditions2.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            InjectionCallback callback = (InjectionCallback) this.generatedComponent();
            // only the concrete paywall fragment may be injected here
            PaywallChooseCharacterFragment fragment = (PaywallChooseCharacterFragment) this;
            callback.injectFragment();
        }
    }
}
