/*
 * Base fragment for the captcha screen that supplies a context wrapper and a fragment component,
 * and injects itself on its first attach. onAttach creates the wrapper through
 * ensureContextWrapper, then builds the component through generatedComponent and calls inject
 * once, guarded by injected. getContext and onGetLayoutInflater hand out the wrapped context, so
 * inflated views and lookups go through the component.
 */
package app.captcha2;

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

public abstract class BaseCaptchaFragment extends Fragment implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected;
    /**
     * Holds the result of ContextChecks.keepsContext on the base context at the time the wrapper
     * was made. When it is true, getContext keeps returning the wrapper even after the base
     * context becomes null.
     */
    public boolean wrapperAttached;

    public BaseCaptchaFragment() {
        super(R.layout.fragment_captcha);
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once, from the context current at that moment, and later calls
        // reuse it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wrapperAttached = ContextChecks.keepsContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, creates one
        // manager per fragment. The manager's own generatedComponent supplies the actual
        // component.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or once the base context is gone and the wrapper is not kept, this
        // returns null; otherwise the wrapper is built on demand.
        if (super.getContext() == null && !this.wrapperAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views inflated for this fragment resolve
        // through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different activity, because the wrapper is
        // built once and would keep pointing at the first one.
        Preconditions2.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection happens once per instance, so reattaching the same fragment skips it.
        if (!this.injected) {
            this.injected = true;
            CaptchaInjector injector = (CaptchaInjector) generatedComponent();
            // Cast check: the base fragment must be a CaptchaFragment.
            CaptchaFragment fragment = (CaptchaFragment) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Follows the same sequence as the Activity overload, without the activity check. Both
        // overloads share injected, so whichever runs first does the injection.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CaptchaInjector injector = (CaptchaInjector) generatedComponent();
            // Cast check: the base fragment must be a CaptchaFragment.
            CaptchaFragment fragment = (CaptchaFragment) this;
            injector.inject();
        }
    }
}
