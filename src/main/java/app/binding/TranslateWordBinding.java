/*
 * Binds a LinearLayout root holding three CustomButtons and a TextView, inflated from
 * content_training_translate_word. inflate looks up each child in a fixed order and stops at the
 * first missing one, reporting its id; getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;

import org.letmespeak.R;

import androidx.viewbinding.ViewBindings;

public final class TranslateWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomButton selectButton1;

    @NonNull
    public final CustomButton selectButton2;

    @NonNull
    public final CustomButton selectButton3;

    @NonNull
    public final TextView labelText;

    public TranslateWordBinding(@NonNull LinearLayout rootLayout, @NonNull CustomButton selectButton1, @NonNull CustomButton selectButton2, @NonNull CustomButton selectButton3, @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.selectButton1 = selectButton1;
        this.selectButton2 = selectButton2;
        this.selectButton3 = selectButton3;
        this.labelText = labelText;
    }

    @NonNull
    public static TranslateWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root comes back detached and
        // the caller attaches it.
        View rootView = inflater.inflate(R.layout.content_training_translate_word, null, false);
        // id is set to each resource just before its lookup, so when the chain of null checks
        // falls through, the exception names that resource; for example, if btnSelect1 and
        // btnSelect2 exist but btnSelect3 does not, id is btnSelect3 at the throw.
        int id = R.id.btnSelect1;
        CustomButton selectButton1 = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnSelect1);
        if (selectButton1 != null) {
            id = R.id.btnSelect2;
            CustomButton selectButton2 = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnSelect2);
            if (selectButton2 != null) {
                id = R.id.btnSelect3;
                CustomButton selectButton3 = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnSelect3);
                if (selectButton3 != null) {
                    // The cast runs only after all three buttons are found, so a root of another
                    // type throws ClassCastException at this step rather than earlier.
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    id = R.id.tvRepeatWordLabel;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRepeatWordLabel);
                    if (labelText != null) {
                        return new TranslateWordBinding(rootLayout, selectButton1, selectButton2, selectButton3, labelText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
