/*
 * Wraps a LinearLayoutCompat root and its single CustomButton; the constructor stores both, and
 * getRoot returns the root for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.englishapp.feature.core.view.button.CustomButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomButton actionButton;

  /**
   * The NonNull marks are not checked here, so a null argument is stored as is and fails only when
   * the field is used.
   */
  public ButtonLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
