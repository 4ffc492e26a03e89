/*
 * No-argument click callback that navigates to SourceScreen(1) through a deferred screen, keeping
 * the current container because clearContainer is false.
 */
package quest.completed.compose

import router.DeferredFactory
import source.SourceScreen
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel

internal class TipsInvoker(private val model: QuestCompletedViewModel) : () -> Unit {
    override fun invoke() {
        val screen = DeferredFactory.create(clearContainer = false, creator = SourceScreen(1))
        model.navigator.navigateTo(screen)
    }
}
