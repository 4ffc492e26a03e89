/*
 * Supplies Hilt wiring for the active contract dialog: a lazily built fragment component, a
 * wrapped context served by getContext and used for inflation, and a view model factory routed
 * through FragmentViewModelFactories. Each attach callback builds the context wrapper before the
 * one-time entry-point call. Both onAttach overloads share the injected flag. getContext shares
 * contextWrapper, which is built only while it is null.
 */
package app.contract2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.letmespeak.R;

import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import checks.Preconditions2;
import viewmodels.FragmentViewModelFactories;

public abstract class ActiveContractDialogBase extends DialogFragment implements GeneratedComponentHolder {

    public ActiveContractDialogBase() {
        // Passes the layout to DialogFragment's content-layout constructor, so the default
        // onCreateView inflates it without an override.
        super(R.layout.dialog_active_contract);
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach neither is set, so callers get null rather than a wrapper around
        // a null base context.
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
        // Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment, so both overloads can run in one attach; this flag keeps the entry-point call
        // to the first of them.
        if (!injected) {
            injected = true;
            ActiveContractListener listener = (ActiveContractListener) generatedComponent();
            // Fails fast if this base is not the concrete active contract dialog.
            ActiveContractDialog dialog = (ActiveContractDialog) this;
            listener.onConfirm();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapper bound to this dialog.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; a fragment kept
        // across a new activity makes checkState receive false.
        Preconditions2.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ActiveContractListener listener = (ActiveContractListener) generatedComponent();
            // Fails fast if this base is not the concrete active contract dialog.
            ActiveContractDialog dialog = (ActiveContractDialog) this;
            listener.onConfirm();
        }
    }
}
