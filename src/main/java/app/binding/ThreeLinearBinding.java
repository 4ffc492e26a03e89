/*
 * Holds a LinearLayout root, two further LinearLayouts, a TextView and a plain View; inflate
 * builds it from the content_training_rebus_word layout and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View contentView;

    // The first text view is accepted but not kept as a field.
    public ThreeLinearBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout, @NonNull TextView extraTextView, @NonNull TextView textView, @NonNull View contentView) {
        this.rootLayout = rootLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.textView = textView;
        this.contentView = contentView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Inflates the rebus step (content_training_rebus_word): the typed word above two rows of letters. */
    @NonNull
    public static ThreeLinearBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the returned root is detached and
        // the caller adds it to a hierarchy; the cast assumes the layout's top view is a
        // LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(org.letmespeak.R.layout.content_training_rebus_word, null, false);
        TextView label = root.findViewById(org.letmespeak.R.id.tvRepeatWordLabel);
        // letterContainer becomes secondLayout, letterContainer2 thirdLayout and tvWord textView;
        // the label fills both the dropped extra text slot and contentView.
        return new ThreeLinearBinding(root, root.findViewById(org.letmespeak.R.id.letterContainer),
                root.findViewById(org.letmespeak.R.id.letterContainer2), label,
                root.findViewById(org.letmespeak.R.id.tvWord), label);
    }
}
