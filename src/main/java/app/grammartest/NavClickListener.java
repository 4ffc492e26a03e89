/*
 * Routes clicks from several screens through one listener class: the index given at construction
 * picks a case, and the Object is cast to the type that case expects. Six cases fetch a fragment's
 * view model and submit an action with SimpleSyntaxExtensionsKt.intent. Case 3 invokes a
 * Function0, and case 7 calls handleClick on a CydeLixFragment's view model. Any other index
 * passes the target and the clicked view to p7_2.a. StackClickListener has the same shape, but
 * equal indices select different actions there.
 */
package app.grammartest;

import android.view.View;

import com.example.englishapp.feature.grammar.test.view.OnKnownClickedSuspend;
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestFragment;
import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel;
import com.example.englishapp.feature.welcome.content.view.ContentViewModel;
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel;
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel;
import com.my.target.p7_2;

import app.ui.fragments.ContentFragment;
import app.ui.fragments.OnBackPressedAction;

import kotlin.jvm.functions.Function0;

import app.ui.feedback.CloseClickedAction;
import app.ui.feedback.LearningWordsFragment;

import orbit.syntax.SimpleSyntaxExtensionsKt;

import otherauth.view.GoogleClickAction;
import otherauth.view.OtherAuthFragment2;

import reflect.Property;

import app.welcome.speak.OnSettingsLaterClickedCoroutine;
import app.welcome.speak.SpeakNowFragment;

import app.support.functional.Intrinsics;

import app.welcome.training.SkipTrainingCollector;
import app.welcome.training.TrainingWordWelcomeFragment;

import app.wordset.training.CydeLixFragment;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Case selector read on each click; 0 to 7 have their own branches, and any other value,
     * negative included, takes the default.
     */
    public final int ind;
    /**
     * Receiver for the selected case. Its type is not checked until onClick casts it, so a
     * mismatched pair such as (ContentFragment, 0) fails only at click time, with
     * ClassCastException.
     */
    public final Object obj;

    public NavClickListener(Object obj, int ind) {
        this.ind = ind;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        int index = ind;
        Object target = obj;
        switch (index) {
            case 0:
                {
                    // Example: index 0 with a WsGrammarTestFragment sends OnKnownClickedSuspend,
                    // while StackClickListener's index 0 sends OnUnknownClickedSuspend instead.
                    WsGrammarTestFragment fragment = (WsGrammarTestFragment) target;
                    Property<Object>[] properties = WsGrammarTestFragment.delegatedProperties;
                    // Each fragment case checks its target for null before reading the view model.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SimpleSyntaxExtensionsKt.intent(fragment.getViewModel(), new OnKnownClickedSuspend(null));
                    return;
                }
            case 1:
                {
                    OtherAuthFragment2 fragment = (OtherAuthFragment2) target;
                    OtherAuthFragment2.Companion companion = OtherAuthFragment2.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    OtherAuthViewModel model = fragment.getViewModel();
                    // The view model is both the receiver of intent and an argument of the action
                    // it submits.
                    SimpleSyntaxExtensionsKt.intent(model, new GoogleClickAction(model, null));
                    return;
                }
            case 2:
                {
                    ContentFragment fragment = (ContentFragment) target;
                    ContentFragment.Companion companion = ContentFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ContentViewModel model = fragment.getViewModel();
                    SimpleSyntaxExtensionsKt.intent(model, new OnBackPressedAction(model, null));
                    return;
                }
            case 3:
                {
                    // The only case whose target is a plain callback: no view model is involved,
                    // and the Function0 result is discarded.
                    Function0 function = (Function0) target;
                    Intrinsics.checkNotNullParameter(function, "$onClickListener");
                    function.invoke();
                    return;
                }
            case 4:
                {
                    SpeakNowFragment fragment = (SpeakNowFragment) target;
                    SpeakNowFragment.Companion companion = SpeakNowFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SpeakNowViewModel model = fragment.getViewModel();
                    SimpleSyntaxExtensionsKt.intent(model, new OnSettingsLaterClickedCoroutine(model, null));
                    return;
                }
            case 5:
                {
                    TrainingWordWelcomeFragment fragment = (TrainingWordWelcomeFragment) target;
                    TrainingWordWelcomeFragment.Companion companion = TrainingWordWelcomeFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SimpleSyntaxExtensionsKt.intent(fragment.getViewModel(), new SkipTrainingCollector(null));
                    return;
                }
            case 6:
                {
                    LearningWordsFragment fragment = (LearningWordsFragment) target;
                    LearningWordsFragment.Companion companion = LearningWordsFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LearningWordsViewModel model = fragment.getViewModel();
                    SimpleSyntaxExtensionsKt.intent(model, new CloseClickedAction(model, null));
                    return;
                }
            case 7:
                {
                    CydeLixFragment fragment = (CydeLixFragment) target;
                    CydeLixFragment.Companion companion = CydeLixFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Unlike the other fragment cases, this calls the view model directly instead
                    // of submitting an action through intent.
                    fragment.getViewModel().handleClick();
                    return;
                }
            default:
                // The only branch that uses the clicked view; the target must be a p7_2.
                p7_2.a((p7_2) target, view);
                return;
        }
    }
}
