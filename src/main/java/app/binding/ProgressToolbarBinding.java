/*
 * Bundles a constraint-layout root with a CustomButton, an inner ConstraintLayout, a ProgressBar
 * and a MaterialToolbar into public final fields assigned once; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ProgressToolbarBinding implements ViewBinding {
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
   * Arguments run ProgressBar, root, content layout, button, toolbar. The second and third are
   * both ConstraintLayouts, so only their order decides which one getRoot later returns.
   */
  public ProgressToolbarBinding(@NonNull ProgressBar progressBar,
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
