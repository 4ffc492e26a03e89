/*
 * Holds typed references to the views of one profile layout: a frame at the root, a constraint
 * layout, an image, a progress bar and six text views. Each view is passed in through the
 * constructor and kept in a final field, and getRoot hands back the root frame, so callers reach
 * the views without looking them up by id.
 */
package app.binding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final ProgressBar pbVisa;

  @NonNull
  public final MaterialTextView tvEnergy;

  @NonNull
  public final MaterialTextView tvLevel;

  @NonNull
  public final MaterialTextView tvNick;

  @NonNull
  public final MaterialTextView tvNumber;

  @NonNull
  public final MaterialTextView tvRarity;

  @NonNull
  public final MaterialTextView tvVisa;

  /**
   * Only stores its arguments and inflates nothing, so callers must pass views that come from the
   * same hierarchy.
   */
  public ProfileBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView ivProfile, @NonNull ProgressBar pbVisa, @NonNull MaterialTextView tvEnergy, @NonNull MaterialTextView tvLevel, @NonNull MaterialTextView tvNick, @NonNull MaterialTextView tvNumber, @NonNull MaterialTextView tvRarity, @NonNull MaterialTextView tvVisa) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivProfile = ivProfile;
    this.pbVisa = pbVisa;
    this.tvEnergy = tvEnergy;
    this.tvLevel = tvLevel;
    this.tvNick = tvNick;
    this.tvNumber = tvNumber;
    this.tvRarity = tvRarity;
    this.tvVisa = tvVisa;
  }

  /**
   * Returns the frame kept in rootView, which is the view a host attaches or returns as its
   * content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
