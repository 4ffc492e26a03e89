/*
 * Collects the views of a screen built around a CardStackView: a ComposeView, a ConstraintLayout
 * Group, a ProgressBar, left and right LinearLayout panels, an overlay layout with a Lottie
 * animation, and a MaterialToolbar. The constructor assigns all ten public final fields once, and
 * getRoot returns the outer ConstraintLayout. The Group is a layout helper rather than a
 * container, so setting its visibility affects the views it references inside the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;

public final class CardStackScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootView and overlayLayout are both ConstraintLayouts, and leftPanel and rightPanel are both
   * LinearLayouts, so only their positions keep each pair apart.
   */
  public CardStackScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ComposeView composeView,
      @NonNull Group contentGroup, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ConstraintLayout overlayLayout, @NonNull LottieAnimationView animationView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.composeView = composeView;
    this.contentGroup = contentGroup;
    this.progressBar = progressBar;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.overlayLayout = overlayLayout;
    this.animationView = animationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
