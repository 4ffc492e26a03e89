/*
 * Touch listener that gives a pressed effect to a fragment's header, content and footer views. On
 * press, each view moves down by DpConverter.toDp(4) over 100 ms. On release, each moves back to
 * zero, and only the header's animation also gets an end action built from the listener. Every
 * event is logged under the "AppEvent" tag and consumed.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.activity.l_2;

import app.support.functional.Intrinsics;

import kotlin.jvm.functions.Function0;

import logging.Logger;
import units.DpConverter;

public final class SlideTouchListener implements View.OnTouchListener {
    /**
     * Source of the three animated views. Any of them may be null, and a null view is skipped.
     */
    public final GrammarBackgroundCity fragment;
    /**
     * Handed only to the end action of the header's release animation.
     */
    public final Function0 listener;

    public SlideTouchListener(
            GrammarBackgroundCity grammarBackgroundCity,
            Function0 function0) {
        this.fragment = grammarBackgroundCity;
        this.listener = function0;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewPropertyAnimator animator;
        ViewPropertyAnimator translated;
        ViewPropertyAnimator duration;
        ViewPropertyAnimator withEndAction;
        GrammarBackgroundCity grammarBackgroundCity = this.fragment;
        Function0 function0 = this.listener;
        // The checks run on every event, before logging or animating.
        Intrinsics.checkNotNullParameter(grammarBackgroundCity, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$listener");
        Logger logger = Logger.Companion;
        logger.tag("AppEvent");
        logger.log("event " + motionEvent);
        // The MotionEvent codes are 0 for ACTION_DOWN, 1 for ACTION_UP, 3 for ACTION_CANCEL and 4
        // for ACTION_OUTSIDE. Any other action only logs.
        int action = motionEvent.getAction();
        // Press is handled in the outer else branch, release in the inner else branch.
        if (action != 0) {
            if (action != 1) {
                // A cancelled gesture or a touch outside the view only resets the offsets. No end
                // action is attached, so the listener is not involved.
                if (action == 3 || action == 4) {
                    View headerView = grammarBackgroundCity.headerView;
                    // Each chained check stops at the first null, so a missing view or animator
                    // step just leaves that view unanimated.
                    if (!(headerView == null || (animator = headerView.animate()) == null || (translated = animator.translationY(0.0F)) == null || (duration = translated.setDuration(100)) == null)) {
                        duration.start();
                    }
                    View contentView = grammarBackgroundCity.contentView;
                    if (!(contentView == null || (animator = contentView.animate()) == null || (translated = animator.translationY(0.0F)) == null || (duration = translated.setDuration(100)) == null)) {
                        duration.start();
                    }
                    View footerView = grammarBackgroundCity.footerView;
                    if (!(footerView == null || (animator = footerView.animate()) == null || (translated = animator.translationY(0.0F)) == null || (duration = translated.setDuration(100)) == null)) {
                        duration.start();
                    }
                }
            } else {
                View headerView2 = grammarBackgroundCity.headerView;
                // The end action hangs off the header alone, so when headerView is null it is
                // never attached. Content and footer return without it.
                if (!(headerView2 == null || (animator = headerView2.animate()) == null || (translated = animator.translationY(0.0F)) == null || (duration = translated.setDuration(100)) == null || (withEndAction = duration.withEndAction(new l_2(function0, 7))) == null)) {
                    withEndAction.start();
                }
                View contentView2 = grammarBackgroundCity.contentView;
                if (!(contentView2 == null || (animator = contentView2.animate()) == null || (translated = animator.translationY(0.0F)) == null || (duration = translated.setDuration(100)) == null)) {
                    duration.start();
                }
                View footerView2 = grammarBackgroundCity.footerView;
                if (!(footerView2 == null || (animator = footerView2.animate()) == null || (translated = animator.translationY(0.0F)) == null || (duration = translated.setDuration(100)) == null)) {
                    duration.start();
                }
            }
        } else {
            View headerView3 = grammarBackgroundCity.headerView;
            // All three views move by the same offset, so they shift together and stay aligned.
            if (!(headerView3 == null || (animator = headerView3.animate()) == null || (translated = animator.translationY(DpConverter.toDp(4))) == null || (duration = translated.setDuration(100)) == null)) {
                duration.start();
            }
            View contentView3 = grammarBackgroundCity.contentView;
            if (!(contentView3 == null || (animator = contentView3.animate()) == null || (translated = animator.translationY(DpConverter.toDp(4))) == null || (duration = translated.setDuration(100)) == null)) {
                duration.start();
            }
            View footerView3 = grammarBackgroundCity.footerView;
            if (!(footerView3 == null || (animator = footerView3.animate()) == null || (translated = animator.translationY(DpConverter.toDp(4))) == null || (duration = translated.setDuration(100)) == null)) {
                duration.start();
            }
        }
        // Returning true for every action, including ones that only log, keeps the rest of the
        // gesture coming to this listener.
        return true;
    }
}
