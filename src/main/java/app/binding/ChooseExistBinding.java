/*
 * Holds the single FrameLayout that is both the row's only bound view and the root it returns.
 */
package app.binding;

import android.view.View;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChooseExistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  public ChooseExistBinding(@NonNull FrameLayout rootFrame) {
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFrame;
  }
}
