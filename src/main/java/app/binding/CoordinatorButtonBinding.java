/*
 * Groups a CoordinatorLayout root with a CustomButton, an icon image and a label text, each kept
 * as a public final field set by the constructor; getRoot returns the coordinator layout for
 * attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorButtonBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * The root is declared as a CoordinatorLayout, so the type rules out passing any other kind of
   * layout as rootView.
   */
  public CoordinatorButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
