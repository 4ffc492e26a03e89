/*
 * Base for the other-auth screen: it supplies the layout resource and wires the fragment into a
 * FragmentComponentManager. It also replaces its context, inflater and default ViewModel factory
 * with wrapped versions. On the first onAttach, initContextWrapper wraps the host context once.
 * generatedComponent then builds the manager under a per-instance lock, and its component, cast to
 * AuthFragmentInjector, performs injection. Concrete subclasses must be OtherAuthFragment2, since
 * both onAttach overloads cast this to that type.
 */
package otherauth.view;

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

import org.letmespeak.R;

public abstract class OtherAuthFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of ContextChecks.usesHiltContext on the host context; once true, getContext
     * returns the cached wrapper even without a host.
     */
    public boolean contextChecked;

    /**
     * Volatile for the double-checked locking in generatedComponent(). The first read happens without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject so a second onAttach call, from either overload, skips injection.
     */
    public boolean injected = false;

    public OtherAuthFragment() {
        // Passing the layout id to the androidx Fragment constructor makes the default
        // onCreateView inflate fragment_other_auth, using the inflater returned by
        // onGetLayoutInflater.
        super(R.layout.fragment_other_auth);
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and contextChecked is still false; in every
        // other case, the wrapper created on first use is returned.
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
        // Creates the wrapper just once, from whatever host context is present at that moment;
        // later host contexts are not wrapped.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = ContextChecks.usesHiltContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement AuthFragmentInjector
            // or the runtime class is not OtherAuthFragment2.
            AuthFragmentInjector injector = ((AuthFragmentInjector) generatedComponent());
            OtherAuthFragment2 fragment = (OtherAuthFragment2) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context built by createContextWrapper from the inflater and
        // this fragment, not the inflater's own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Accepts a first attach, when the wrapper is null, or a re-attach to the identical
        // activity; any other activity trips the check because the cached wrapper still points at
        // the old one.
        Preconditions2.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            AuthFragmentInjector injector = ((AuthFragmentInjector) generatedComponent());
            OtherAuthFragment2 fragment = (OtherAuthFragment2) this;
            injector.inject();
        }
    }
}
