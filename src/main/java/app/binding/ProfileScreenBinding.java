/*
 * Collects the views of a screen with two FrameLayout containers, a ConstraintLayout Group, two
 * CircleImageViews, two Lottie animations, a ProgressBar, an inner ConstraintLayout, a
 * MaterialToolbar and six MaterialTextViews. The constructor takes seventeen arguments in the same
 * order as the fields and assigns each once; getRoot returns the outer ConstraintLayout. The Group
 * only references views by id and applies a shared visibility to them, so it does not own the
 * views it controls.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView secondAvatarImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView secondAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView actionText;

  /**
   * Several arguments share a type: two FrameLayouts, two CircleImageViews, two Lottie views, two
   * ConstraintLayouts and six MaterialTextViews. A reordered call therefore still compiles, so
   * keep the order shown, where rootView is first and contentLayout tenth.
   */
  public ProfileScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout bannerContainer, @NonNull Group infoGroup,
      @NonNull CircleImageView avatarImage, @NonNull CircleImageView secondAvatarImage,
      @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView secondAnimationView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView bodyText, @NonNull MaterialTextView captionText,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView actionText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.infoGroup = infoGroup;
    this.avatarImage = avatarImage;
    this.secondAvatarImage = secondAvatarImage;
    this.animationView = animationView;
    this.secondAnimationView = secondAnimationView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, not contentLayout, even though both are ConstraintLayouts.
    return rootView;
  }

}
