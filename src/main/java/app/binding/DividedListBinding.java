/*
 * Holds a layout with left and right LinearLayoutCompat columns, an icon, five MaterialTextViews
 * and eight divider views, with the root typed only as View. The constructor takes twenty-two
 * arguments and keeps seventeen of them in public final fields, and getRoot returns the root.
 * Callers must follow the exact parameter order, because the text parameters are interleaved.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DividedListBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot makes no promise about which layout class the root is.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final MaterialTextView fifthText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final View eighthDivider;

  // The five extra text views are accepted but not kept.
  public DividedListBinding(@NonNull View rootView, @NonNull LinearLayoutCompat leftLayout,
      @NonNull LinearLayoutCompat rightLayout, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText, @NonNull MaterialTextView extraFirstText,
      @NonNull MaterialTextView extraSecondText, @NonNull MaterialTextView extraThirdText,
      @NonNull MaterialTextView extraFourthText, @NonNull MaterialTextView extraFifthText,
      @NonNull MaterialTextView fourthText,
      @NonNull MaterialTextView fifthText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider,
      @NonNull View fifthDivider, @NonNull View sixthDivider, @NonNull View seventhDivider,
      @NonNull View eighthDivider) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    // fourthText and fifthText come from the 13th and 14th arguments, after the five extras in
    // positions 8 to 12, not from positions 8 and 9.
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    // The eight dividers are the last eight arguments, positions 15 to 22, stored in the same
    // order; all share the View type, so a reordered call still compiles.
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.eighthDivider = eighthDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
