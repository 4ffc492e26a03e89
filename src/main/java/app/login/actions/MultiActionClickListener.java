/*
 * Handles clicks for several unrelated screens from one class, with action choosing the branch and
 * the cast of the stored object. Action 0 posts a back-press action for the login view model.
 * Action 1 shows a balloon anchored to the clicked view. Action 2 tells the learning-words view
 * model a word was not started and then swipes the current card right. Action 3 toggles password
 * masking on a field and keeps its cursor. Any other action passes the object and view to
 * com.my.target.d_2.a. The caller must pair each action with the matching object type, or the cast
 * throws ClassCastException.
 */
package app.login.actions;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel;
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel;
import com.skydoves.balloon.Balloon;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import app.ui.feedback.LearningWordsFragment;
import app.ui.feedback.UnstartWordClickedAction;

import swipe.SwipeAnimation;
import swipe.SwipeDirection;

import widgets.SwapTransactionFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object myValue;
    public final int action;

    public MultiActionClickListener(Object object, int n) {
        this.action = n;
        this.myValue = object;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.myValue;
        switch (this.action) {
            case 0: {
                NewLoginFragment newLoginFragment = (NewLoginFragment) object;
                NewLoginViewModel viewModel = newLoginFragment.getViewModel();
                id0.e_2.b(viewModel, new BackPressedAction(viewModel, null));
                return;
            }
            case 1: {
                Balloon balloon = (Balloon) object;
                balloon.r(view, 0, 0);
                return;
            }
            case 2: {
                LearningWordsFragment fragment = (LearningWordsFragment) object;
                LearningWordsViewModel viewModel = fragment.getViewModel();
                id0.e_2.b(viewModel, new UnstartWordClickedAction(viewModel, null));
                SwipeDirection unusedDirection = SwipeDirection.Left;
                new DecelerateInterpolator();
                SwipeDirection direction = SwipeDirection.Right;
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                // The right swipe, with duration value 200 and an accelerating interpolator, is
                // placed on the layout manager before the scroll starts.
                SwipeAnimation animation = new SwipeAnimation(direction, 200, interpolator);
                fragment.getLayoutManager().j.l = animation;
                RecyclerView cardStack = fragment.getBinding().cardStack;
                if (cardStack.getLayoutManager() instanceof CardStackLayoutManager) {
                    // Scrolls to one position before the layout manager's k.f, so k.f of 5 scrolls
                    // to position 4. The scroll is skipped when the card stack uses some other
                    // layout manager.
                    cardStack.smoothScrollToPosition(((CardStackLayoutManager) cardStack.getLayoutManager()).k.f - 1);
                }
                return;
            }
            case 3: {
                SwapTransactionFragment fragment = (SwapTransactionFragment) object;
                TextView editText = fragment.editText;
                if (editText != null) {
                    // The cursor end is read before the swap and put back after it; a negative
                    // value, meaning no selection, is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = fragment.editText;
                    // A password mask is removed; any other method, including none, is replaced by
                    // the password mask.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        fragment.editText.setTransformationMethod(null);
                    } else {
                        fragment.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        fragment.editText.setSelection(selectionEnd);
                    }
                    // Runs only when the field exists, after the mask and cursor are settled.
                    fragment.refresh();
                }
                return;
            }
            default:
                com.my.target.d_2.a((com.my.target.d_2) object, view);
                return;
        }
    }
}
