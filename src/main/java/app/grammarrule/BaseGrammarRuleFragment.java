/*
 * Gives the grammar rule screen its Hilt setup: a fragment component created on first use, a
 * context wrapper that carries that component, and a single injection when the fragment attaches.
 * Both onAttach overloads build the wrapper from the host context first. They then cast the
 * component to FragmentInjector and call injectFragment, guarded by injected. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default view model factory is passed
 * through FragmentViewModelFactories.
 */
package app.grammarrule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.letmespeak.R;

import checks.Preconditions2;
import contexts.ContextChecks;
import viewmodels.FragmentViewModelFactories;
import components.GeneratedComponentHolder;

public abstract class BaseGrammarRuleFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseGrammarRuleFragment() {
        // Passing the layout id lets the Fragment's default onCreateView inflate
        // fragment_grammar_rule.
        super(R.layout.fragment_grammar_rule);
    }

    @Override
    public final Context getContext() {
        // The result is null only when the host context is missing and contextReady is false; if
        // contextReady is true, the wrapper built earlier is returned even with no host context.
        if (super.getContext() == null) {
            if (!contextReady) {
                return null;
            }
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager is set,
            // and the second check under componentLock keeps racing threads from each creating
            // one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextReady = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before injecting, so the other attach path or a later attach skips
            // injection. The casts throw ClassCastException if the component lacks
            // FragmentInjector or this is not a GrammarRuleFragment.
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // only the concrete grammar rule fragment may be injected here
            GrammarRuleFragment fragment = (GrammarRuleFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater itself in a new wrapper rather than reusing contextWrapper,
        // so inflated views reach the fragment component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on a first attach, when there is no wrapper yet, or when the existing
        // wrapper resolves to this same activity; any other activity fails it.
        Preconditions2.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // only the concrete grammar rule fragment may be injected here
            GrammarRuleFragment fragment = (GrammarRuleFragment) this;
            injector.injectFragment();
        }
    }
}
