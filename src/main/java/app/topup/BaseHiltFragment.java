/*
 * Base fragment for the top-up screen that wraps its context and lazily builds a
 * FragmentComponentManager. It constructs FragmentContextWrapper directly and performs member
 * injection rather than calling a callback. On first attach it casts the generated component to
 * FragmentInjector and passes this fragment, cast to CollectCoinsCoroutine, to inject. Any other
 * subclass fails there with ClassCastException. The injected flag limits injection to one run
 * across both onAttach overloads.
 */
package app.topup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import componentholder.GeneratedComponentHolder;
import contextfix.ContextChecks;
import preconditions.Preconditions2;
import viewmodelfactory.FragmentViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from ContextChecks.hasBaseContext; lets getContext return the wrapper after the host
     * context is gone.
     */
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when there is neither a host context nor an accepted base context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Re-checked under componentLock so concurrent first calls create only one
        // FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later attaches keep it, so a move to another
        // activity is caught in onAttach(Activity).
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            this.contextWrapper = fragmentContextWrapper;
            // Reads super.getContext() again, the same context the wrapper was just built on.
            this.hasBaseContext = ContextChecks.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before inject, so an inject that throws is not attempted again on a
            // later attach.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((CollectCoinsCoroutine) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater gives layouts inflated for this fragment the wrapped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A leftover wrapper whose activity differs from the new one makes checkState throw.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions2.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((CollectCoinsCoroutine) this);
        }
    }
}
