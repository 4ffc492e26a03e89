/*
 * Holds typed references to a plan words card: the MaterialCardView root, a background image, an
 * icon image, and MaterialTextViews for the title and the word count. It has no bind method, so
 * whoever builds it finds these views and passes them in that order.
 */
package app.binding;

import android.view.View;

import android.widget.ImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlanWordsCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView wordsCount;

  public PlanWordsCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView background, @NonNull ImageView icon, @NonNull MaterialTextView title, @NonNull MaterialTextView wordsCount) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.title = title;
    this.wordsCount = wordsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
