/*
 * Binds the rule sheet's title, question list and continue button from a root that is already
 * inflated. The caller inflates the layout first and passes its root to bind. Every id must be
 * present, or bind throws.
 */
package com.example.englishapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;
import org.letmespeak.R;

/** View binding of layout botton_sheet_rules_for_studying (the grammar test's rule sheet). */
public final class BottonSheetRulesForStudyingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final RecyclerView rvQuestion;

    @NonNull
    public final CustomButton btnContinue;

    public BottonSheetRulesForStudyingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull MaterialTextView tvTitle, @NonNull RecyclerView rvQuestion, @NonNull CustomButton btnContinue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvQuestion = rvQuestion;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottonSheetRulesForStudyingBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or bind throws ClassCastException.
        return new BottonSheetRulesForStudyingBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.tvTitle), find(rootView, R.id.rvQuestion), find(rootView, R.id.btnContinue));
    }

    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById looks through the root's children and their descendants, not the root
        // itself. A root that isn't a ViewGroup yields null and so throws below with the resource
        // name.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // No cast is needed here, because findChildViewById is itself generic over the view type.
        return view;
    }
}
