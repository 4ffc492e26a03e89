/*
 * Fragment base that builds its Hilt component on first use, wraps its context for Hilt, and
 * injects itself once on attach. Calls to generatedComponent, getContext and onAttach all go
 * through initContextWrapper, so the wrapper exists before injection or any inflation. Both
 * onAttach overloads share the injected flag.
 */
package app.fragments3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions2;
import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodels.FragmentViewModelFactories;

/**
 * Base fragment that creates its Hilt component lazily and injects itself
 * when it is attached.
 */
public abstract class BaseHiltFragment extends Fragment
        implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean usesHiltContext;

    /**
     * Volatile, so a thread that sees it non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so the second onAttach overload the framework may call does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment has no base context and no Hilt context was recorded, it is treated as
        // detached and returns null rather than a wrapper.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper and the usesHiltContext flag are set together, once, from the base context
        // current at that moment.
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = ContextChecks.usesHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component is cast to the injector type, so it must implement FragmentInjector.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            WelcomeFoundFragment fragment = (WelcomeFoundFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must land on the same activity the wrapper was built for. Otherwise the
        // state check fails with the given message.
        Preconditions2.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            WelcomeFoundFragment fragment = (WelcomeFoundFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the Hilt wrapper as its context, so views it inflates see
        // the fragment's component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
