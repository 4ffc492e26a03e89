/*
 * Prepares a fragment for injection through a FragmentComponentManager and hands out wrapped
 * versions of its context, layout inflater and default ViewModel factory. On the first attach,
 * initContextWrapper builds a FragmentContextWrapper from the host context. generatedComponent
 * then lazily creates the manager, whose component is cast to ManagedFragmentInjector and told to
 * inject. The wrapper, the manager and the injected flag are each set once per instance, and
 * nothing in this class resets them, so later attaches reuse the first ones.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import checks.Preconditions2;
import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import viewmodels.FragmentViewModelFactories;

public abstract class ManagedBaseFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from ContextChecks.isHiltContext on the host context when the wrapper is built; once it
     * is true, getContext no longer returns null after the host context is gone.
     */
    public boolean contextChecked;

    /**
     * The volatile field lets generatedComponent() skip the lock once the manager exists without reading a
     * half-built object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards both onAttach overloads so inject runs once per instance, even if both overloads run
     * or the fragment attaches again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only while there is no host context and no check has passed; with contextChecked
        // true and no host, the wrapper built earlier is still returned.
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
        // Every caller, both onAttach paths included, gets its component from the one manager held
        // in componentManager.
        return componentManager.generatedComponent();
    }


    public final void initContextWrapper() {
        // Built only on the first call, so the wrapper stays tied to the first host context; that
        // is why onAttach(Activity) requires any later activity to match it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = ContextChecks.isHiltContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement ManagedFragmentInjector and this must be a
            // ProfileFragment, or the casts throw ClassCastException before inject runs.
            ManagedFragmentInjector injector = ((ManagedFragmentInjector) generatedComponent());
            ProfileFragment fragment = (ProfileFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with a context that createContextWrapper builds from the
        // inflater and this fragment, instead of the inflater's plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, and on a re-attach only when the
        // wrapper's activity is the very same object; a different activity fails with this message
        // because the wrapper is never rebuilt.
        Preconditions2.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ManagedFragmentInjector injector = ((ManagedFragmentInjector) generatedComponent());
            ProfileFragment fragment = (ProfileFragment) this;
            injector.inject();
        }
    }
}
