/*
 * Supplies the music settings screen with its Hilt component, a context wrapper holding that
 * component, and a single injection through MusicInjector.injectSettings. Both onAttach overloads
 * build the wrapper first, then inject if injected is still false. getContext, onGetLayoutInflater
 * and the default view model factory all hand the fragment component onward, either through
 * wrapped contexts or through FragmentViewModelFactories.
 */
package app.settings.music;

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

public abstract class BaseSettingsMusicFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSettingsMusicFragment() {
        // Fragment(int) makes the default onCreateView inflate fragment_settings_music.
        super(R.layout.fragment_settings_music);
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is missing and contextReady is false; otherwise
        // it returns the cached or newly built wrapper.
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
        // Lazy, double-checked creation under componentLock yields one FragmentComponentManager
        // per fragment instance.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // contextReady is derived from the same host context that the wrapper was just built
            // around.
            contextReady = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Setting the flag first means repeated attaches skip injection. The component must
            // implement MusicInjector and this must be a SettingsMusicFragment, or a
            // ClassCastException is thrown.
            injected = true;
            MusicInjector injector = (MusicInjector) this.generatedComponent();
            // only the concrete settings fragment may be injected here
            SettingsMusicFragment fragment = (SettingsMusicFragment) this;
            injector.injectSettings();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around itself as context, so inflated views can reach
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects attaching to an activity other than the one the existing wrapper was built for.
        Preconditions2.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MusicInjector injector = (MusicInjector) this.generatedComponent();
            // only the concrete settings fragment may be injected here
            SettingsMusicFragment fragment = (SettingsMusicFragment) this;
            injector.injectSettings();
        }
    }
}
