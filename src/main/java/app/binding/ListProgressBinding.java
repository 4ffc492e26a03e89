/*
 * Holds a screen's CoordinatorLayout root with a CustomButton, a FrameLayout content container, a
 * ProgressBar, a second CoordinatorLayout, a RecyclerView and a MaterialToolbar. The constructor
 * stores each one as a public final field, and getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ListProgressBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order differs from the field order: contentContainer comes first and rootView
   * third. Because bottomLayout shares rootView's type, swapping the third and fourth arguments
   * compiles but makes getRoot return the wrong layout.
   */
  public ListProgressBinding(@NonNull FrameLayout contentContainer,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomLayout, @NonNull RecyclerView recyclerView,
      @NonNull CustomButton actionButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
