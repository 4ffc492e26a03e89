/*
 * Groups a LinearLayoutCompat root with one CustomButton and a MaterialTextView; the constructor
 * sets each public final field once, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Each argument is stored by reference, so changes made through these fields act on the live
   * views that were passed in.
   */
  public ButtonTextBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomButton actionButton, @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
