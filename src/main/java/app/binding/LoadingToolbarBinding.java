/*
 * Holds a constraint-layout root with a CustomButton, an inner ConstraintLayout, a ProgressBar and
 * a MaterialToolbar, each as a public final field set once; getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class LoadingToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton retryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The ProgressBar is the first argument and the root the second. rootView and contentLayout
   * share a type, so swapping the second and third arguments compiles but makes getRoot return the
   * inner layout.
   */
  public LoadingToolbarBinding(@NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull CustomButton retryButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
