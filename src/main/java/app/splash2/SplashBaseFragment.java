/*
 * Gives the splash fragment a lazily built Hilt component, a wrapped context and a single
 * injection run. On attach the context wrapper is built first, then the component from
 * generatedComponent is cast to SplashInjector and inject is called. getContext and
 * onGetLayoutInflater return the wrapper rather than the host's raw context.
 */
package app.splash2;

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

public abstract class SplashBaseFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile so that a manager published under componentLock is seen by threads that read it
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    /**
     * Flipped before inject, so only the first attach callback to run performs injection.
     */
    public boolean injected = false;

    public SplashBaseFragment() {
        // The layout resource lets the default onCreateView inflate fragment_splash.
        super(R.layout.fragment_splash);
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, null is returned and no wrapper
        // is built.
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
                // The second null check under the lock keeps two racing threads from both creating
                // a manager.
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
            // The flag is set only at wrapper creation and is not refreshed later.
            this.hasHiltContext = ContextChecks.keepsContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SplashInjector injector = (SplashInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            SplashFragment fragment = (SplashFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater hands the wrapper to every view it inflates.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperForVerification;
        wrapperForVerification = this.contextWrapper;
        // Holds on the first attach, when no wrapper exists, or when the stored wrapper resolves
        // to the same activity.
        Preconditions2.checkState(
            wrapperForVerification == null
                || FragmentComponentManager.findActivity(wrapperForVerification)
                == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        // Runs after the check, since once it has run the wrapper is never null and the
        // first-attach case would always look like a repeat.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SplashInjector injector = (SplashInjector) generatedComponent();
            // The cast checks that this base is extended by the expected fragment.
            SplashFragment fragment = (SplashFragment) this;
            injector.inject();
        }
    }
}
