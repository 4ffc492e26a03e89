/*
 * Gives the referral activation fragment its Hilt plumbing: a fragment component created on first
 * request, a wrapped context returned by getContext and handed to the layout inflater, and view
 * model creation through FragmentViewModelFactories. Attach builds the wrapper, then calls the
 * WidgetEntryPoint once; the injected flag, shared by both onAttach overloads, blocks repeats.
 */
package app.referral.activate;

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

public abstract class ComponentFragmentBase extends Fragment implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from ContextChecks.isValidContext on the base context at the moment the wrapper is
     * built, and never updated afterwards.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only while no base context exists and the wrapper was not built over a
        // valid one.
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
                // Rechecked under the lock so threads that raced past the first check create a
                // single manager.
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
        // Since Fragment.onAttach(Context) calls onAttach(Activity) for an activity host, both
        // overloads may run per attach; only the first reaches the entry point.
        if (!injected) {
            injected = true;
            WidgetEntryPoint entryPoint = (WidgetEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete referral fragment.
            ActivateCodeFragment fragment = (ActivateCodeFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates this fragment's views with a context wrapper tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Guards against reuse across activities: an existing wrapper whose activity differs from
        // the attaching one makes checkState receive false.
        Preconditions2.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            WidgetEntryPoint entryPoint = (WidgetEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete referral fragment.
            ActivateCodeFragment fragment = (ActivateCodeFragment) this;
            entryPoint.inject();
        }
    }
}
