/*
 * Routes a click to one of several screens, picking the action by the switchId fixed at
 * construction. The target object must have the type that the chosen branch casts it to, otherwise
 * onClick throws ClassCastException. Branches 0 and 2 call into a fragment's view model. Branch 1
 * also swipes a card stack, branch 3 clears an input, and every other id goes to h7_2.c.
 */
package otherauth.view;

import android.text.Editable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.feedback.LearningWordsFragment;
import app.ui.feedback.UncompleteWordClickedAction;
import app.wordset.training.CydeLixFragment;
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel;
import com.my.target.h7_2;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import app.support.functional.n_2;

import input.ClearableInputHolder;

public final  class ViewClickHandler implements View.OnClickListener {
    /**
     * Its expected type depends on switchId: OtherAuthFragment2 for 0, LearningWordsFragment for
     * 1, CydeLixFragment for 2, ClearableInputHolder for 3, and h7_2 for any other value.
     */
    public final Object target;

    public ViewClickHandler(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    // Selects which click action this listener performs.
    public final int switchId;

    @Override
    public final void onClick(View view) {
       switch (switchId) {

           case 0: {
               OtherAuthFragment2 fragment = (OtherAuthFragment2) this.target;
               OtherAuthFragment2.Companion companion = OtherAuthFragment2.Companion;
               n_2.f(fragment, "this$0");
               id0.e_2.b(fragment.getViewModel(), new OtherAuthClickAction(null));
               break;
           }
           case 1: {
               LearningWordsFragment host = (LearningWordsFragment)this.target;
               LearningWordsFragment.Companion companion = LearningWordsFragment.Companion;
               n_2.f(host, "this$0");
               LearningWordsViewModel viewModel = host.getViewModel();
               id0.e_2.b(viewModel, new UncompleteWordClickedAction(viewModel, null));
               m60.b_2 direction = m60.b_2.Left;
               new DecelerateInterpolator();
               m60.b_2 swipeDirection = m60.b_2.Left;
               AccelerateInterpolator interpolator = new AccelerateInterpolator();
               // The swipe setting uses direction Left, the value 200 and an accelerating
               // interpolator, and it is stored on the layout manager before the scroll below
               // starts.
               m60.c_2 swipeSetting = new m60.c_2(swipeDirection, 200, interpolator);
               host.getLayoutManager().j.l = swipeSetting;
               RecyclerView cardStack = host.getBinding().cardStackView;
               // The scroll happens only when the card stack's layout manager is a
               // CardStackLayoutManager; it targets one before k.f, so a k.f of 5 scrolls to
               // position 4.
               if (cardStack.getLayoutManager() instanceof CardStackLayoutManager) {
                   cardStack.smoothScrollToPosition(((CardStackLayoutManager) cardStack.getLayoutManager()).k.f - 1);
               }
               break;
           }
           case 2:
               CydeLixFragment fragment = (CydeLixFragment)this.target;
              CydeLixFragment.Companion companion = CydeLixFragment.Companion;
               n_2.f(fragment, "this$0");
               fragment.getViewModel().onButtonClicked();
               break;
           case 3:
               ClearableInputHolder holder = (ClearableInputHolder)this.target;


               EditText editText = holder.editText;
               // With no EditText, nothing is cleared and onTextCleared is not called; with an
               // EditText whose text is null, the clear is skipped but onTextCleared still runs.
               if (editText != null) {
                   Editable text = editText.getText();
                   if (text != null) {
                       text.clear();
                   }

                   holder.onTextCleared();
               }
               break;
           default:
               // Any switchId other than 0 to 3 lands here, so an unexpected id requires the
               // target to be an h7_2.
               Object clickTarget = this.target;
              h7_2.c((h7_2)clickTarget, view);
       }


   }
}
