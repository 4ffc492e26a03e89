/*
 * Bundles a FrameLayout root with an inner constraint layout, an icon, a title and an
 * AutoResizeTextView, all as public final fields set once by the constructor. getRoot returns the
 * FrameLayout, which is the view to attach, not contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.view.customview.AutoResizeTextView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class AutoResizeTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AutoResizeTextView autoResizeText;

  public AutoResizeTextBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView titleText, @NonNull AutoResizeTextView autoResizeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.autoResizeText = autoResizeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
