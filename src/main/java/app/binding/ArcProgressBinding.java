/*
 * Keeps direct references to the views of one arc-progress layout: a constraint-layout root, a
 * title, an icon, a value text, the ArcProgressBar, a divider, and min and max labels. The
 * constructor fills each public final field once, and getRoot hands back the root so it can be
 * attached to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.view.customview.ArcProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ArcProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ArcProgressBar arcProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  /**
   * Four arguments are TextViews (title, value, min, max), and only their position tells them
   * apart, so a reordered call still compiles but binds the wrong view.
   */
  public ArcProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView valueText,
      @NonNull ArcProgressBar arcProgress, @NonNull View divider, @NonNull TextView minText,
      @NonNull TextView maxText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.arcProgress = arcProgress;
    this.divider = divider;
    this.minText = minText;
    this.maxText = maxText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
