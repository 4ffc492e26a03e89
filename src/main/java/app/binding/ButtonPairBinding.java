/*
 * Holds a constraint-layout root with two CustomButtons, primary and secondary, as public final
 * fields fixed at construction; getRoot exposes the root for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton primaryButton;

  @NonNull
  public final CustomButton secondaryButton;

  /**
   * Both buttons share a type, so the order of the second and third arguments alone decides which
   * one becomes primaryButton.
   */
  public ButtonPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton primaryButton, @NonNull CustomButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
