/*
 * Fragment base that wraps its host context in a Hilt FragmentContextWrapper, builds its
 * FragmentComponentManager lazily, and injects dependencies once on first attach. Both onAttach
 * overloads set up the wrapper and then run an injection guarded by the injected flag. Whichever
 * overload the framework calls first does the work, and the other skips it. getContext and the
 * layout inflater hand out wrapped contexts tied to this fragment.
 */
package app.fragments2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends Fragment
    implements y60.b_2 {
  public boolean injected = false;

  /**
   * Volatile so the double-checked creation in i() makes a fully built manager visible to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public final void initContextWrapper() {
    // Built only once; later calls keep the first wrapper even if super.getContext() has changed
    // since.
    if (contextWrapper == null) {
      Context ctx = super.getContext();
      contextWrapper=new ViewComponentManager.FragmentContextWrapper(ctx, this);
      contextReady = s60.a_2.a(super.getContext());
    }
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextReady;

  @Override
  public final Context getContext() {
    // Before attachment the host context is null; unless contextReady was set earlier, null is
    // returned instead of creating a wrapper around null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }

    initContextWrapper();

    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return v60.a_2
        .b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object i() {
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
      FragmentInjector injector = (FragmentInjector) generatedComponentOf();
      // This cast throws ClassCastException unless the concrete fragment is a
      // TransactionProgressFragment.
      TransactionProgressFragment fragment = (TransactionProgressFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own new wrapper around the inflater's context, tied to this fragment.
    return inflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    y60Check(activity);

    initContextWrapper();

    // Inject only once, whichever onAttach runs first
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponentOf();
      TransactionProgressFragment fragment = (TransactionProgressFragment) this;
      injector.injectFragment();
    }
  }
}
