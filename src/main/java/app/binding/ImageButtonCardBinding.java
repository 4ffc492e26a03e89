/*
 * Holds a constraint-layout root with a CustomButton, an AppCompatImageView and a
 * ShapeableImageView, each as a public final field set once by the constructor; getRoot returns
 * the root for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * ShapeableImageView extends AppCompatImageView, so a shapeable view is also accepted as
   * thumbnailImage; only avatarImage requires the shapeable type.
   */
  public ImageButtonCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actionButton, @NonNull AppCompatImageView thumbnailImage,
      @NonNull ShapeableImageView avatarImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.thumbnailImage = thumbnailImage;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
