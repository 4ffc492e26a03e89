/*
 * Gives typed fields for the views of fragment_speak_now. These are a toolbar, a level progress
 * bar, two images, two Lottie animations, six text views, a ConstraintLayout Group and a
 * FrameLayout named btnSpeech. Both inflate overloads end in bind, which casts the root once for
 * rootView and once for ltRoot. bind then resolves the fourteen other views by id, in constructor
 * order. The first missing id stops binding with an exception, so the layout must define every one
 * of them.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_speak_now. */
public final class FragmentSpeakNowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The same LinearLayout as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar levelProgressBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAlex;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavAlexDialog;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHello;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvStaticText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUser;

    /**
     * A ConstraintLayout Group draws nothing itself. It applies its visibility and elevation to
     * the views it references, so setting its visibility shows or hides those views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gYourCloud;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSuccessSpeech;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvBadListen;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavRecognition;

    /**
     * A FrameLayout rather than a button class. The view with id btnSpeech must be a FrameLayout
     * or a subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final android.widget.FrameLayout btnSpeech;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvButton;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSettingsLater;

    /**
     * Sixteen positional parameters: six MaterialTextView, two image, two Lottie and two
     * LinearLayout slots, among others. Arguments of the same class can be swapped with no error,
     * so bind must keep exactly this order.
     */
    public FragmentSpeakNowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout ltRoot, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar levelProgressBar, @NonNull androidx.appcompat.widget.AppCompatImageView ivAlex, @NonNull com.airbnb.lottie.LottieAnimationView lavAlexDialog, @NonNull com.google.android.material.textview.MaterialTextView tvHello, @NonNull com.google.android.material.textview.MaterialTextView tvStaticText, @NonNull androidx.appcompat.widget.AppCompatImageView ivUser, @NonNull androidx.constraintlayout.widget.Group gYourCloud, @NonNull com.google.android.material.textview.MaterialTextView tvSuccessSpeech, @NonNull com.google.android.material.textview.MaterialTextView tvBadListen, @NonNull com.airbnb.lottie.LottieAnimationView lavRecognition, @NonNull android.widget.FrameLayout btnSpeech, @NonNull com.google.android.material.textview.MaterialTextView tvButton, @NonNull com.google.android.material.textview.MaterialTextView tvSettingsLater) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.levelProgressBar = levelProgressBar;
        this.ivAlex = ivAlex;
        this.lavAlexDialog = lavAlexDialog;
        this.tvHello = tvHello;
        this.tvStaticText = tvStaticText;
        this.ivUser = ivUser;
        this.gYourCloud = gYourCloud;
        this.tvSuccessSpeech = tvSuccessSpeech;
        this.tvBadListen = tvBadListen;
        this.lavRecognition = lavRecognition;
        this.btnSpeech = btnSpeech;
        this.tvButton = tvButton;
        this.tvSettingsLater = tvSettingsLater;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root then gets no parent layout params, and
     * the addView branch is never taken.
     */
    @NonNull
    public static FragmentSpeakNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpeakNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater only borrows layout params from parent. The addView
        // below attaches the root, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_speak_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpeakNowBinding bind(@NonNull View rootView) {
        // Arguments run left to right: both root casts come first, then the fourteen lookups. The
        // first absent id throws before the constructor is reached.
        return new FragmentSpeakNowBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, find(rootView, R.id.toolbar), find(rootView, R.id.levelProgressBar), find(rootView, R.id.ivAlex), find(rootView, R.id.lavAlexDialog), find(rootView, R.id.tvHello), find(rootView, R.id.tvStaticText), find(rootView, R.id.ivUser), find(rootView, R.id.gYourCloud), find(rootView, R.id.tvSuccessSpeech), find(rootView, R.id.tvBadListen), find(rootView, R.id.lavRecognition), find(rootView, R.id.btnSpeech), find(rootView, R.id.tvButton), find(rootView, R.id.tvSettingsLater));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Throwing here means find never returns null, so each @NonNull field really holds a
            // view once construction succeeds.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
