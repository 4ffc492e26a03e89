/*
 * Sets up a GrammarMainFragment for injection and returns wrapped versions of its context,
 * inflater and default ViewModel factory. The first onAttach builds a FragmentContextWrapper
 * around the host context. It then gets a component from a lazily created
 * FragmentComponentManager, casts it to FragmentInjector and calls inject. The wrapper and manager
 * are created once per instance and kept for later attaches, so the class must stay attached to a
 * single activity.
 */
package grammar.main.coroutines;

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

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from ContextChecks.keepsContext when the wrapper is built; when true, getContext keeps
     * returning the earlier wrapper after the host context becomes null.
     */
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so injection happens at most once per instance across both
     * onAttach overloads and repeated attaches.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only before a check has passed and while no host context exists; otherwise
        // it returns the single cached wrapper.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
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


    public final void initContextWrapper() {
        // The null check means only the first host context is ever wrapped; both getContext and
        // onAttach depend on this cached value.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = ContextChecks.keepsContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the component implements FragmentInjector and
            // the concrete subclass is GrammarMainFragment.
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            GrammarMainFragment fragment = (GrammarMainFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Gives inflated views a context that createContextWrapper builds from the original
        // inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // When a wrapper already exists, FragmentComponentManager.findActivity must return this
        // same activity instance, otherwise the state check fails; on the first attach the wrapper
        // is null and the check passes.
        Preconditions2.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            GrammarMainFragment fragment = (GrammarMainFragment) this;
            injector.inject();
        }
    }
}
