/*
 * Adds component-based injection to a BaseRouterFragment and replaces its context, inflater and
 * default ViewModel factory with wrapped versions. On the first attach, the host context is
 * wrapped once and a FragmentComponentManager is created lazily under a per-instance lock. The
 * manager's component, cast to ComponentInjector, then receives this fragment. Because the
 * wrapper, manager and injected flag are never reset in this class, any later attach must be to
 * the same activity.
 */
package solrovel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseRouterFragment;
import checks.Preconditions2;
import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import viewmodels.FragmentViewModelFactories;

/**
 * Subclasses must be SolroVelFragment. Both onAttach overloads cast this to it, and any other
 * subclass throws ClassCastException.
 */
public abstract class InjectableBaseFragment extends BaseRouterFragment implements GeneratedComponentHolder {
    /**
     * Created once by initContextWrapper from the first host context, and returned by getContext
     * from then on.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Result of ContextChecks.keepsContext on the host context; when true, getContext returns
     * fragmentContextWrapper even after the host context is gone.
     */
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run across both onAttach overloads and repeated attaches; it is
     * set before inject is called.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only while no host context exists and contextChecked is false.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initContextWrapper();
            return fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Unlike the other injector calls, this one receives the fragment itself, so the
            // component can fill the SolroVelFragment's members directly.
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            SolroVelFragment fragment = (SolroVelFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a context built by createContextWrapper from the inflater and
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The null check limits wrapping to the first host context that is seen; later contexts
        // are ignored.
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = ContextChecks.keepsContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // Passes on the first attach, when no wrapper exists, or when the wrapper's activity is
        // this same activity; any other activity fails the state check with the message below.
        Preconditions2.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ComponentInjector injector = ((ComponentInjector) generatedComponent());
            SolroVelFragment fragment = (SolroVelFragment) this;
            injector.inject(fragment);
        }
    }
}
