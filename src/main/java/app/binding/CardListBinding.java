/*
 * Keeps a CardView root with a RecyclerView, a plain TextView and a MaterialTextView title as
 * public final fields set once by the constructor; getRoot returns the card, which is the view a
 * caller attaches.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * titleText requires a MaterialTextView, while emptyText accepts any TextView, so a plain
   * TextView cannot be passed in the title's position.
   */
  public CardListBinding(@NonNull CardView rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
