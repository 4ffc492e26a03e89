/*
 * Routes clicks from several screens through one listener class, picking a case by the index given
 * at construction and casting the Object to that case's type. Five cases submit a view-model
 * action with SimpleSyntaxExtensionsKt.intent, and case 4 invokes a Function0. Cases 6 and 7 store
 * a leftward AnimationSetting on a CardStackLayoutManager, then call b() on the fragment's
 * cardStack. The default hands the click to a CydeLixFragment's view model. Equal indices mean
 * different actions here and in NavClickListener, so each pair must match the class it is built
 * with.
 */
package app.grammartest;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.example.englishapp.feature.grammar.test.view.OnUnknownClickedSuspend;
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestFragment;
import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel;
import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel;
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel;
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import kotlin.jvm.functions.Function0;

import app.ui.feedback.LearningWordsFragment;

import motivation.view.BackPressedAction;
import motivation.view.MotivationFragment;

import orbit.syntax.SimpleSyntaxExtensionsKt;

import otherauth.view.AppleClickAction;
import otherauth.view.OtherAuthFragment2;

import reflect.Property;

import in.OnBackPressedCoroutine;
import in.SelectScholarshipFragment;

import app.welcome.speak.OnContinueClickedCoroutine;
import app.welcome.speak.SpeakNowFragment;

import app.support.functional.Intrinsics;

import swipe.AnimationSetting;
import swipe.Direction;

import app.welcome.training.TrainingWordWelcomeFragment;

import app.wordset.training.CydeLixFragment;

public final class StackClickListener implements View.OnClickListener {
    /**
     * Case selector; 0 to 7 have their own branches. A CydeLixFragment belongs at index 7 in
     * NavClickListener but at any index outside 0..7 here.
     */
    public final int ind;
    /**
     * Receiver for the selected case; it is only cast at click time, so a wrong type surfaces as
     * ClassCastException from onClick.
     */
    public final Object obj;

    public StackClickListener(Object obj, int ind) {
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
                    // Index 0 with a WsGrammarTestFragment sends OnUnknownClickedSuspend, the
                    // counterpart of NavClickListener's OnKnownClickedSuspend.
                    WsGrammarTestFragment fragment = (WsGrammarTestFragment) target;
                    Property<Object>[] properties = WsGrammarTestFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SimpleSyntaxExtensionsKt.intent(fragment.getViewModel(), new OnUnknownClickedSuspend(null));
                    return;
                }
            case 1:
                {
                    OtherAuthFragment2 fragment = (OtherAuthFragment2) target;
                    OtherAuthFragment2.Companion companion = OtherAuthFragment2.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    OtherAuthViewModel model = fragment.getViewModel();
                    // AppleClickAction is submitted here, while NavClickListener's index 1 on the
                    // same fragment type submits GoogleClickAction.
                    SimpleSyntaxExtensionsKt.intent(model, new AppleClickAction(model, null));
                    return;
                }
            case 2:
                {
                    SelectScholarshipFragment fragment = (SelectScholarshipFragment) target;
                    SelectScholarshipFragment.Companion companion = SelectScholarshipFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SelectScholarshipViewModel model = fragment.getViewModel();
                    // The back action takes the view model as both receiver and argument, as in
                    // cases 1, 3 and 5.
                    SimpleSyntaxExtensionsKt.intent(model, new OnBackPressedCoroutine(model, null));
                    return;
                }
            case 3:
                {
                    MotivationFragment fragment = (MotivationFragment) target;
                    MotivationFragment.Companion companion = MotivationFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    MotivationViewModel model = fragment.getViewModel();
                    SimpleSyntaxExtensionsKt.intent(model, new BackPressedAction(model, null));
                    return;
                }
            case 4:
                {
                    // The callback case sits at index 4 here but at 3 in NavClickListener; its
                    // result is discarded.
                    Function0 function = (Function0) target;
                    Intrinsics.checkNotNullParameter(function, "$onClickListener");
                    function.invoke();
                    return;
                }
            case 5:
                {
                    SpeakNowFragment fragment = (SpeakNowFragment) target;
                    SpeakNowFragment.Companion companion = SpeakNowFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SpeakNowViewModel model = fragment.getViewModel();
                    // Continue action; NavClickListener's index 4 on a SpeakNowFragment submits
                    // OnSettingsLaterClickedCoroutine instead.
                    SimpleSyntaxExtensionsKt.intent(model, new OnContinueClickedCoroutine(model, null));
                    return;
                }
            case 6:
                {
                    TrainingWordWelcomeFragment fragment = (TrainingWordWelcomeFragment) target;
                    TrainingWordWelcomeFragment.Companion companion = TrainingWordWelcomeFragment.Companion;
                    // The fragment is checked for null before the layout manager or binding is
                    // touched.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Direction direction = Direction.Left;
                    new AccelerateInterpolator();
                    Direction swipeDirection = Direction.Left;
                    AccelerateInterpolator interpolator = new AccelerateInterpolator();
                    // Swipes the top card to the left
                    AnimationSetting setting = new AnimationSetting(swipeDirection, 200, interpolator);
                    ((CardStackLayoutManager) fragment.layoutManagerDelegate.getValue()).j.k = setting;
                    // Called only after the AnimationSetting is stored on the layout manager taken
                    // from layoutManagerDelegate and cast to CardStackLayoutManager; that cast
                    // fails if the delegate holds another type.
                    fragment.getBinding().cardStack.b();
                    return;
                }
            case 7:
                {
                    LearningWordsFragment fragment = (LearningWordsFragment) target;
                    LearningWordsFragment.Companion companion = LearningWordsFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Direction direction = Direction.Left;
                    new AccelerateInterpolator();
                    Direction swipeDirection = Direction.Left;
                    AccelerateInterpolator interpolator = new AccelerateInterpolator();
                    // Swipes the top card to the left
                    AnimationSetting setting = new AnimationSetting(swipeDirection, 200, interpolator);
                    // Same steps as case 6, except the layout manager comes from
                    // getLayoutManager() with no cast.
                    fragment.getLayoutManager().j.k = setting;
                    fragment.getBinding().cardStack.b();
                    return;
                }
            // Any index other than 0..7, including negative ones, falls here and needs a
            // CydeLixFragment.
            default:
                {
                    CydeLixFragment fragment = (CydeLixFragment) target;
                    CydeLixFragment.Companion companion = CydeLixFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Calls the view model directly rather than submitting an action through
                    // intent.
                    fragment.getViewModel().handleClick();
                    return;
                }
        }
    }
}
