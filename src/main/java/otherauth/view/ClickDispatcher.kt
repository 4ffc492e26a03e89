/*
 * Runs one of several screen-specific click actions, chosen by the integer id fixed at
 * construction. Each branch casts target to the type that its id expects, so a mismatched pair
 * throws ClassCastException only when the view is clicked. Most branches post an Orbit intent
 * carrying an action object to the target's view model. Others call a plain callback, start
 * keyword listening, or swipe a card stack to the right. Any id outside 0 to 9 goes to d6_2.c.
 */
package otherauth.view

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.scholarship.error.DismissClickedCollector
import app.scholarship.error.ErrorContractDialog
import app.settings.level.OnBackPressedJob
import app.settings.level.SettingsLevelFragment
import app.welcome.speak.SpeakNowFragment
import app.welcome.speak.SpeakNowListener
import app.welcome.training.TrainingWordWelcomeFragment
import seltetra.SelteTraFragment
import seltetra.ReturnClickedAction
import app.wordset.training.CydeLixFragment
import app.ui.feedback.LearningWordsFragment
import com.example.englishapp.feature.scholarship.contract.error.view.ErrorContractViewModel
import com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel
import com.my.target.d6_2
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import keyword.speech.KeywordRecognizer
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import s70.i0_2
import wordset.view.BackPressedJob
import wordset.view.WordsInWordSetFragment

/**
 * Click listener shared by several screens; [id] selects the handler that runs for [target].
 */
class ClickDispatcher(
    private val target: Any,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ids 0 to 9 are matched exactly, and every other value, including negative ones, reaches
        // the else branch.
        when (id) {
            // Ids 0, 6 and 8 build the action with the same view model that it is then posted to.
            0 -> { val p = target as OtherAuthFragment2; p.viewModel.intent(CallbackListener(p.viewModel)) }
            1 -> {
                val d = target as ErrorContractDialog
                (d.viewModel.value as ErrorContractViewModel).intent(DismissClickedCollector())
            }
            2 -> {
                val p = target as SettingsLevelFragment
                (p.viewModel.value as SettingsLevelViewModel).intent(OnBackPressedJob(p.viewModel.value as SettingsLevelViewModel))
            }
            // The cast checks only that target is a zero-argument function, because the Unit
            // return type is erased at runtime.
            3 -> { val tTarget = target as () -> Unit; tTarget.invoke() }
            // The SpeakNowListener is bound to the same fragment, so recognition callbacks return
            // to the screen that started listening.
            4 -> { val p = target as SpeakNowFragment; (p.activityResultHelper.value as KeywordRecognizer).startListening("hello", i0_2.c, SpeakNowListener(p)) }
            5 -> {
                val p = target as TrainingWordWelcomeFragment
                // The animation setting is set before swipe(), which animates with the layout
                // manager's current setting: right, 200 ms, accelerating.
                p.cardLayoutManager.value.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(Direction.Right).setDuration(200).setInterpolator(AccelerateInterpolator()).build())
                p.binding.cardView.swipe()
            }
            6 -> { val p = target as SelteTraFragment; p.viewModel.intent(ReturnClickedAction(p.viewModel)) }
            7 -> {
                val p = target as LearningWordsFragment
                p.layoutManager.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(Direction.Right).setDuration(200).setInterpolator(AccelerateInterpolator()).build())
                p.binding.cardView.swipe()
                // In mode 3 the view one past topPosition shows its endSelectLayoutImage, and the
                // hint, labels and arrows are hidden. The safe calls skip that view if it is
                // missing or is not a ConstraintLayout.
                if (p.viewModel.mode == 3) {
                    val manager = p.binding.cardView.layoutManager as CardStackLayoutManager
                    manager.findViewByPosition(manager.topPosition + 1).let { it as? ConstraintLayout }?.findViewById<LinearLayout>(R.id.endSelectLayoutImage)?.setAlpha(1f)
                    p.binding.hintLayout.setAlpha(0f)
                    p.binding.knowLabel.setAlpha(0f)
                    p.binding.learnLabel.setAlpha(0f)
                    p.binding.leftArrow.setAlpha(0f)
                    p.binding.rightArrow.setAlpha(0f)
                }
            }
            8 -> { val p = target as WordsInWordSetFragment; p.viewModel.intent(BackPressedJob(p.viewModel)) }
            9 -> { val p = target as CydeLixFragment; p.viewModel.onContinueClick() }
            else -> { d6_2.c(target as d6_2, view) }
        }
    }
}
