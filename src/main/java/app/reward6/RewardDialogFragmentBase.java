/*
 * Provides the word set reward dialog with Hilt support: one fragment component made on demand
 * under a lock, a context wrapper that getContext returns and the layout inflater is cloned with,
 * and a view model factory from FragmentViewModelFactories. The wrapper is built before the
 * RewardDialogEntryPoint call in each attach path, and the injected flag allows that call only
 * once per instance.
 */
package app.reward6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.letmespeak.R;

import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import checks.Preconditions2;
import viewmodels.FragmentViewModelFactories;

public abstract class RewardDialogFragmentBase extends DialogFragment implements GeneratedComponentHolder {

    public RewardDialogFragmentBase() {
        // DialogFragment inflates dialog_reward from its default onCreateView because the layout
        // is given here.
        super(R.layout.dialog_reward);
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Captured once when the wrapper is first built; getContext consults it only when the base
     * context is null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null here means the fragment is not attached and the wrapper was never built over a
        // valid context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The inner check stops a second manager from being made when two callers pass the
                // unlocked check together.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ContextChecks.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // AndroidX onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
        // so without this guard injectFragment would run twice in one attach.
        if (!injected) {
            injected = true;
            RewardDialogEntryPoint entryPoint = (RewardDialogEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete reward dialog.
            reward.WordSetRewardDialog dialog = (reward.WordSetRewardDialog) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // If the wrapper already exists, its activity must be the one now attaching; otherwise
        // checkState is given false with the retention message.
        Preconditions2.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RewardDialogEntryPoint entryPoint = (RewardDialogEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete reward dialog.
            reward.WordSetRewardDialog dialog = (reward.WordSetRewardDialog) this;
            entryPoint.injectFragment();
        }
    }
}
