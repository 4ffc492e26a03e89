/*
 * Base fragment for the login screen, using the fragment_new_login layout and wiring Hilt
 * injection. It lazily creates a FragmentComponentManager and wraps the host context in a
 * FragmentContextWrapper. It injects once, on first attach, by casting the generated component to
 * LoginInjector. getContext and onGetLayoutInflater hand out the wrapped context instead of the
 * raw one. Both onAttach overloads share the injected flag and the wrapper, so whichever runs
 * first does the setup and the other skips it.
 */
package app.login.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentHolder;

import contexts.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodels.FragmentViewModelFactories;
import checks.Preconditions2;

import org.letmespeak.R;

public abstract class HiltLoginFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Built on the first initializeComponentContext call and kept afterwards; it stays null until
     * then.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the ContextChecks result for the base context. getContext reads it to decide whether
     * to return null when the fragment has no base context.
     */
    public boolean contextChecked;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so the two onAttach overloads together inject at most once per
     * instance.
     */
    public boolean injected;

    public HiltLoginFragment() {
        super(R.layout.fragment_new_login);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the check did not pass. Otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        this.initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager, guarded by componentLock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check is needed because another thread may have created the manager
                // between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls reuse it even if the base context
        // differs, which the Activity overload of onAttach checks for.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = ContextChecks.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LoginInjector loginInjector = (LoginInjector) this.generatedComponent();
            NewLoginFragment newLoginFragment = (NewLoginFragment) this;
            loginInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper lets views inflated for this fragment receive the
        // wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching. Reattaching to a different activity fails with the given message.
        Preconditions2.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LoginInjector loginInjector = (LoginInjector) this.generatedComponent();
            NewLoginFragment newLoginFragment = (NewLoginFragment) this;
            loginInjector.inject();
        }
    }
}
