/*
 * Gives the grammar test fragment a Hilt component, one-time injection and a wrapped Context. Each
 * onAttach overload builds the context wrapper first, then casts generatedComponent() to
 * FragmentInjector and injects, guarded by the injected flag. generatedComponent lazily creates a
 * FragmentComponentManager under componentLock. getContext and onGetLayoutInflater hand out the
 * wrapper instead of the host Context, and the default ViewModel factory is passed through
 * FragmentViewModelFactories.
 */
package app.grammartest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestFragment;

import components.GeneratedComponentHolder;

import contexts.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.letmespeak.R;

import checks.Preconditions2;

import viewmodels.FragmentViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentHolder {

  public final Object componentLock = new Object();

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager componentManager;
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Set from ContextChecks.isHiltContext on the base context; when true, getContext returns the
   * wrapper even while super.getContext() is null.
   */
  public boolean hasBaseContext;
  /**
   * Keeps injection to a single run even when both onAttach overloads are called.
   */
  public boolean injected = false;

  public BaseHiltFragment() {}

  // The layout is always the grammar test layout; the argument is not used
  public BaseHiltFragment(int resId) {
    super(R.layout.fragment_grammar_test);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet; after that, the wrapper's activity
    // must be the one now attaching.
    Preconditions2.checkArgument(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // The cast fails with ClassCastException for any subclass other than WsGrammarTestFragment.
      WsGrammarTestFragment fragment = (WsGrammarTestFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      WsGrammarTestFragment fragment = (WsGrammarTestFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper context, so views the fragment inflates see the Hilt
    // wrapper rather than the host Context.
    return layoutInflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no host Context and the base context was not a Hilt
    // context.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      hasBaseContext = ContextChecks.isHiltContext(super.getContext());
    }
  }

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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return FragmentViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
