/*
 * Holds a constraint-layout root and its CustomButton, and can build itself from an inflated view
 * through bind. bind finds the button by R.id.btnTryAgain and a text view by
 * R.id.tvErrorDescription under the root. It either returns a binding wrapping that root or
 * throws, so callers never get a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;

import org.letmespeak.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RetryErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton retryButton;

  public RetryErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryErrorBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw, with id still holding
    // the resource id that was not found.
    missingId: {
      id = R.id.btnTryAgain;
      CustomButton retryButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new RetryErrorBinding((ConstraintLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
