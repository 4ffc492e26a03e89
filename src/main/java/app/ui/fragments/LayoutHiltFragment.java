/*
 * Fragment base that inflates the content layout and sets up Hilt injection. It wraps the host
 * context, creates the component manager lazily, and injects on first attach. The manager is built
 * under double-checked locking on componentLock. generatedComponent() is then cast to
 * ContentInjector and inject() is called, guarded by the injected flag so the two onAttach
 * overloads never inject twice. getContext, the layout inflater and the default view-model factory
 * all go through Hilt's wrappers.
 */
package app.ui.fragments;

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
import components.GeneratedComponentHolder;
import contexts.ContextChecks;
import viewmodels.FragmentViewModelFactories;

public abstract class LayoutHiltFragment extends Fragment
    implements GeneratedComponentHolder {
  public boolean injected = false;

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context ctx = super.getContext();
      // Only the first call builds the wrapper, from whatever super context exists then; it is
      // never replaced afterwards.
      contextWrapper=(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
      contextReady = ContextChecks.usesHiltContext(super.getContext());
    }
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextReady;

  @Override
  public final Context getContext() {
    // Before attachment there is no host context; unless contextReady was set earlier, null is
    // returned rather than wrapping null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }

    initContextWrapper();

    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is handed to FragmentViewModelFactories, and the factory it
    // returns is the one used.
    return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked read skips locking once the manager exists; the re-check inside the lock stops
    // two racing threads from each creating a manager.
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
    // Inject only once, whichever onAttach runs first
    if (!injected) {
      injected = true;
      ContentInjector injector = (ContentInjector) generatedComponent();
      // This cast throws ClassCastException unless the concrete fragment is a ContentFragment.
      ContentFragment fragment = (ContentFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Since initContextWrapper never replaces an existing wrapper, attaching to a different
    // activity would leave it bound to the old one; this check rejects that case, passing the
    // message shown.
    Preconditions2.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper)
                == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

    initContextWrapper();

    // Inject only once, whichever onAttach runs first
    if (!injected) {
      injected = true;
      ContentInjector injector = (ContentInjector) generatedComponent();
      ContentFragment fragment = (ContentFragment) this;
      injector.inject();
    }
  }

  public LayoutHiltFragment() {
    // Passing the layout to Fragment's constructor makes the default onCreateView inflate
    // fragment_content with no override needed.
    super(R.layout.fragment_content);
  }
}
