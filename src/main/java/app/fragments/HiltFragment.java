/*
 * Base fragment that wires Hilt injection into a router fragment. On attach it wraps the host
 * context. It then lazily creates the fragment component, casts it to FragmentInjector and injects
 * itself, which works only when the instance is a WalletActionsFragment. getContext returns the
 * wrapper instead of the raw context, and layout inflaters are cloned onto a fresh wrapper, so
 * views are inflated with a Hilt fragment context.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseRouterFragment;

import app.util.Preconditions2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.hilt.contexts.ContextChecks;

import app.hilt.viewmodel.FragmentViewModelFactories;

import app.hilt.components.GeneratedComponentHolder;

public abstract class HiltFragment extends BaseRouterFragment implements GeneratedComponentHolder {

    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Nullable
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set when the host context passed ContextChecks.isHiltContext. It lets getContext keep
     * returning the wrapper after super.getContext becomes null.
     */
    public boolean contextReady;

    /**
     * The platform's onAttach(Context) also calls the Activity overload, so both bodies run on one
     * attach. This flag keeps injection to a single run across both of them and across reattaches.
     */
    public boolean injectionDone = false;

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach, super.getContext is null and contextReady is false, so null is returned.
        // Otherwise the wrapper is created on demand and returned.
        if (super.getContext() != null || contextReady) {
            ensureContextWrapper();
            return contextWrapper;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment go through the
        // Hilt-aware factory.
        return FragmentViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each building one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a reattach to a different activity. An existing wrapper must resolve to the same
        // activity, because it is never rebuilt.
        Preconditions2.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            // The flag is set before injecting, so a failure during injection is not retried on
            // the next attach. The casts throw if the component is not a FragmentInjector or this
            // fragment is not a WalletActionsFragment.
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).injectFragment((WalletActionsFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).injectFragment((WalletActionsFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater's own context on every call instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created only once, so later calls keep the first wrapper even if the base context
            // changes; onAttach checks the activity for this reason.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = ContextChecks.isHiltContext(super.getContext());
        }
    }
}
