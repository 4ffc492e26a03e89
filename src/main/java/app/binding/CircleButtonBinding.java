package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.view.customview.CirclePushButtonView;

import androidx.viewbinding.ViewBinding;

/**
 * A CirclePushButtonView with two icons and two texts, inside a FrameLayout container under a
 * ConstraintLayout root.
 */
public final class CircleButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CirclePushButtonView pushButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView secondIconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * iconImage/secondIconImage and titleText/subtitleText come in same-typed pairs. Swapping either
   * pair compiles but binds the wrong view.
   */
  public CircleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull CirclePushButtonView pushButton,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView secondIconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.pushButton = pushButton;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
