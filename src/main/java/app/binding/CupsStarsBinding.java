/*
 * Wraps a FrameLayout root and one LinearLayoutCompat, built through bind from an already inflated
 * view; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import org.letmespeak.R;

import androidx.viewbinding.ViewBindings;

public final class CupsStarsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayoutCompat cupsLayout;

    public CupsStarsBinding(@NonNull FrameLayout rootFrame, @NonNull LinearLayoutCompat cupsLayout) {
        this.rootFrame = rootFrame;
        this.cupsLayout = cupsLayout;
    }

    @NonNull
    public static CupsStarsBinding bind(@NonNull View rootView) {
        LinearLayoutCompat cupsLayout;
        int id = R.id.llCups;
        // Both llCups and llStars must be present, but only llCups is kept. The condition
        // reassigns id to llStars just before the second lookup, and && short-circuits, so id
        // names whichever lookup failed: a missing llCups reports llCups, a missing llStars
        // reports llStars.
        if ((cupsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id)) != null && ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, (id = R.id.llStars))) != null) {
            return new CupsStarsBinding((FrameLayout) rootView, cupsLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
