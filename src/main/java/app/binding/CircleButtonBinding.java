/*
 * Holds a constraint-layout root with a FrameLayout container, a CirclePushButtonView, two
 * AppCompatImageViews and two TextViews, all as public final fields assigned once in the
 * constructor; getRoot returns the root for attaching.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.view.customview.CirclePushButtonView;

import androidx.viewbinding.ViewBinding;

public final class CircleButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CirclePushButtonView ivBigSound;

  @NonNull
  public final AppCompatImageView ivSource;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final TextView tvBigWord;

  @NonNull
  public final TextView tvWordOnImage;

  /**
   * ivSource/ivVoice and tvBigWord/tvWordOnImage come in same-typed pairs. Swapping either
   * pair compiles but binds the wrong view.
   */
  public CircleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull CirclePushButtonView ivBigSound,
      @NonNull AppCompatImageView ivSource, @NonNull AppCompatImageView ivVoice,
      @NonNull TextView tvBigWord, @NonNull TextView tvWordOnImage) {
    // References are stored as given; no view is checked for null or for being a child of
    // rootView.
    this.rootView = rootView;
    this.container = container;
    this.ivBigSound = ivBigSound;
    this.ivSource = ivSource;
    this.ivVoice = ivVoice;
    this.tvBigWord = tvBigWord;
    this.tvWordOnImage = tvWordOnImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
