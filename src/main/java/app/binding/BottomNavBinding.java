/*
 * Groups an outer LinearLayoutCompat, a FrameLayout and a BottomNavigationView so screen code
 * reaches them through fields instead of view lookups; getRoot returns the outer layout as the
 * ViewBinding root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    /**
     * Only assigns the views; since the three parameter types differ, passing them in the wrong
     * slots fails to compile.
     */
    public BottomNavBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull FrameLayout frameLayout, @NonNull BottomNavigationView bottomNavigationView) {
        this.rootLayout = linearLayoutCompat;
        this.frameLayout = frameLayout;
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
