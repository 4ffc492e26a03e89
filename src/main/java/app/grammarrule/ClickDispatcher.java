/*
 * Routes clicks from several screens through one View.OnClickListener. The constructor stores a
 * target object and an integer kind, and onClick casts target to the type that kind expects, then
 * runs that screen's action. Depending on kind, the action exits through a view model's router,
 * posts an intent to a view model via IntentExtensions.intent, invokes a plain callback, or
 * notifies a training callback.
 */
package app.grammarrule;

import android.view.View;

import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel;
import com.example.englishapp.feature.wordset.all.view.AllWordSetViewModel;
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel;

import app.auth.create.CreateAccountFragment;
import app.auth.create.OnBackPressedAction;
import app.support.functional.ParameterChecks;
import app.wordset.training.SkipWordCoroutine;
import app.wordset.training.CydeLixFragment;
import app.training.view.TrainViewCallback;
import app.training.view.TrainingWordFragment;
import learning.AllWordSetFragment;
import kotlin.jvm.functions.Function0;
import orbit.syntax.IntentExtensions;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind and target must match; kind 3 given a CreateAccountFragment target, for example, throws
     * ClassCastException at the cast in onClick.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click action runs on target
        switch (this.kind) {
            case 0: {
                GrammarRuleFragment fragment = (GrammarRuleFragment) this.target;
                GrammarRuleFragment.Companion companion = GrammarRuleFragment.companion;
                ParameterChecks.checkNotNullParameter(fragment, "this$0");
                // The grammar rule click leaves the screen through the view model's router.
                fragment.getViewModel().getRouter().exit();
                return;
            }
            case 1: {
                CreateAccountFragment fragment = (CreateAccountFragment) this.target;
                CreateAccountFragment.Companion companion = CreateAccountFragment.companion;
                ParameterChecks.checkNotNullParameter(fragment, "this$0");
                CreateAccountViewModel model = fragment.getViewModel();
                // The account creation click is not handled here; it is sent as an
                // OnBackPressedAction intent for the view model to process.
                IntentExtensions.intent(model, new OnBackPressedAction(model, null));
                return;
            }
            case 2: {
                Function0 listener = (Function0) this.target;
                ParameterChecks.checkNotNullParameter(listener, "$onMoreListener");
                // Here target is a no-argument Kotlin function, invoked without the clicked view.
                listener.invoke();
                return;
            }
            case 3: {
                AllWordSetFragment fragment = (AllWordSetFragment) this.target;
                AllWordSetFragment.Companion companion = AllWordSetFragment.companion;
                ParameterChecks.checkNotNullParameter(fragment, "this$0");
                ((AllWordSetViewModel) fragment.viewModel.getValue()).router.exit();
                return;
            }
            case 4: {
                CydeLixFragment fragment = (CydeLixFragment) this.target;
                CydeLixFragment.Companion companion = CydeLixFragment.companion;
                ParameterChecks.checkNotNullParameter(fragment, "this$0");
                CydeLixViewModel model = fragment.getViewModel();
                // The training screen click posts a SkipWordCoroutine intent to its view model.
                IntentExtensions.intent(model, new SkipWordCoroutine(model, null));
                return;
            }
            // Any kind other than 0 to 4, such as 5, lands here and expects a TrainingWordFragment
            // target.
            default: {
                TrainingWordFragment fragment = (TrainingWordFragment) this.target;
                CydeLixFragment.Companion companion = CydeLixFragment.companion;
                ParameterChecks.checkNotNullParameter(fragment, "$this_with");
                TrainViewCallback callback = fragment.getCallback();
                // A fragment with no callback set ignores the click.
                if (callback != null) {
                    callback.onActionClick();
                }
                return;
            }
        }
    }
}
