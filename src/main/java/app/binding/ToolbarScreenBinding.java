/*
 * Holds a CoordinatorLayout root with a second CoordinatorLayout as content container, a divider
 * view and a MaterialToolbar, each set once by the constructor; getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootView and contentContainer share a type, so swapping the first two arguments compiles but
   * makes getRoot return the inner container.
   */
  public ToolbarScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentContainer, @NonNull View divider,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
