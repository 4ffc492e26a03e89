package reward.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Subclasses must be RewardFragment. onAttach casts this to it and throws ClassCastException
 * otherwise.
 */
public abstract class ReviewBaseFragment extends Fragment implements y60.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextChecked;

    /**
     * Volatile makes the unsynchronized first check in i() see only a completely constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject() so the paired onAttach overloads inject only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only while the superclass context is null and contextChecked is false. Otherwise
        // the wrapper is returned, created on first use.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return v60.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object i() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.i();
    }


    /**
     * The wrapper and contextChecked are set together, once, from the first superclass context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextChecked = s60.a_2.a(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ReviewFragmentInjector injector = ((ReviewFragmentInjector) i());
            RewardFragment fragment = (RewardFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initContextWrapper() fills it in. A null wrapper on the first attach passes
        // the check.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        a3.e_2.i(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ReviewFragmentInjector injector = ((ReviewFragmentInjector) i());
            RewardFragment fragment = (RewardFragment) this;
            injector.inject();
        }
    }
}
