package quest.completed.compose

import app.navigation.ScreenActions
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel

/**
 * No-argument callback, so it can be passed directly wherever a plain click handler is expected.
 */
internal class TipsInvoker(private val model: QuestCompletedViewModel) : () -> Unit {
    override fun invoke() {
        val screen = ScreenActions.openSource(1)
        model.navigator.navigateTo(screen)
    }
}
