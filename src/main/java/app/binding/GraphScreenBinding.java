/*
 * Holds the views of a ConstraintLayout-rooted screen and can build itself from an inflated tree.
 * bind casts the root, looks up seven children by id through find, and hands them to the
 * constructor. A missing id fails inside bind with the id's name, not later when a field is used.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.example.englishapp.feature.core.view.graph.GraphView;
import com.google.android.material.textview.MaterialTextView;

import org.letmespeak.R;

public final class GraphScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final GraphView graph;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView title;

    public GraphScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton button,
            @NonNull ConstraintLayout content, @NonNull FrameLayout frame,
            @NonNull GraphView graph, @NonNull ConstraintLayout panel,
            @NonNull RecyclerView list, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.content = content;
        this.frame = frame;
        this.graph = graph;
        this.panel = panel;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Binds fragment_plan. */
    @NonNull
    public static GraphScreenBinding bind(@NonNull View rootView) {
        // Arguments evaluate left to right, so the root cast runs first and the first missing id
        // in this order is the one reported; title is filled from tvDescription and list from
        // rvPlan.
        return new GraphScreenBinding((ConstraintLayout) rootView, find(rootView, R.id.btnContinue),
                find(rootView, R.id.clContainer), find(rootView, R.id.flGraph), find(rootView, R.id.gvGraph),
                find(rootView, R.id.clPanel), find(rootView, R.id.rvPlan), find(rootView, R.id.tvDescription));
    }

    /**
     * The cast is unchecked here; the real check lands at each call in bind, so a view of the
     * wrong class throws ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
