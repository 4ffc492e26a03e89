/*
 * Holds twelve references for a FrameLayout-rooted layout: a LinearLayout container, a
 * CreateChipForGrammarCustomView, a TextView label, an inner FrameLayout, a LinearLayoutCompat
 * row, a ProgressForGrammarMainPageStar, two MaterialTextViews and three plain View dividers. The
 * constructor is the only writer of these final fields, and getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.view.customview.CreateChipForGrammarCustomView;
import com.example.englishapp.view.customview.ProgressForGrammarMainPageStar;
import com.google.android.material.textview.MaterialTextView;

public final class GrammarChipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CreateChipForGrammarCustomView chips;

    @NonNull
    public final TextView label;

    /**
     * A second FrameLayout besides rootView; both have the same type, so nothing in the
     * constructor stops the same view being passed twice.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayoutCompat row;

    @NonNull
    public final ProgressForGrammarMainPageStar progress;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * Twelve parameters with repeated types (two FrameLayouts, two MaterialTextViews, three
     * Views), so argument order is the only thing tying each view to its field.
     */
    public GrammarChipsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
            @NonNull CreateChipForGrammarCustomView chips, @NonNull TextView label,
            @NonNull FrameLayout frame, @NonNull LinearLayoutCompat row,
            @NonNull ProgressForGrammarMainPageStar progress,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitle,
            @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
        this.rootView = rootView;
        this.container = container;
        this.chips = chips;
        this.label = label;
        this.frame = frame;
        this.row = row;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
