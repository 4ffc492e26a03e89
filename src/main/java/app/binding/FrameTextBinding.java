/*
 * Binds a FrameLayout root and the TextView with id text inside it; bind builds it from an
 * inflated view and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.letmespeak.R;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView textView;

    public FrameTextBinding(@NonNull FrameLayout rootFrame, @NonNull TextView textView) {
        this.rootFrame = rootFrame;
        this.textView = textView;
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        TextView textView;
        int id = R.id.text;
        // findChildViewById returns null when the id is absent, which leads to a
        // NullPointerException naming the resource; once found, rootView is cast to FrameLayout,
        // so a root of another type throws ClassCastException.
        if ((textView = (TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
            return new FrameTextBinding((FrameLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
