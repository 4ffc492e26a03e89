/*
 * Base fragment for the word-set screen that sets up Hilt-style injection. It wraps the host
 * context in a FragmentContextWrapper and lazily creates one FragmentComponentManager. On first
 * attach it casts the generated component to LearningCallback and calls onInjected. getContext,
 * onGetLayoutInflater and both onAttach overloads go through the wrapper, so callers and inflated
 * views see the wrapped context. androidx's onAttach(Context) calls onAttach(Activity) when an
 * activity hosts the fragment, so the injected flag keeps the callback to a single call.
 */
package learning;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.letmespeak.R;

import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import checks.Preconditions2;
import viewmodels.FragmentViewModelFactories;

public abstract class LearningFragment extends Fragment implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from ContextChecks.hasBaseContext; lets getContext return the wrapper after
     * super.getContext() turns null.
     */
    public boolean hasBaseContext;
    /**
     * Volatile so generatedComponent's unlocked null check sees a manager fully built by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the callback runs, so a callback that throws is not retried later.
     */
    public boolean injected = false;

    /**
     * Passing the layout id lets Fragment's default onCreateView inflate the word-set layout.
     */
    public LearningFragment() {
        super(R.layout.fragment_look_all_word_set);
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and no accepted base context.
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
        // The second check inside the lock stops racing threads from each creating a manager.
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
        // Only the first call builds the wrapper; later attaches reuse it.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextWrapper = fragmentContextWrapper;
            this.hasBaseContext = ContextChecks.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement LearningCallback.
            LearningCallback callback = (LearningCallback) generatedComponent();
            // Fails fast when this is not the concrete fragment
            AllWordSetFragment fragment = (AllWordSetFragment) this;
            callback.onInjected();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapped context, so views inflated for this fragment resolve
        // through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach that points to another activity makes checkState
        // throw.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions2.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            LearningCallback callback = (LearningCallback) generatedComponent();
            // Fails fast when this is not the concrete fragment
            AllWordSetFragment fragment = (AllWordSetFragment) this;
            callback.onInjected();
        }
    }
}
