package prinerel.view

import com.example.englishapp.feature.welcome.check.vocabulary.business.CheckVocabularySideEffect
import welcome.PrineRelState
import orbit.syntax.b_2
import orbit.syntax.c

/**
 * Same effect as back press, so both paths lead to one dialog with the current welcome progress.
 */
fun OnSkipTrainingCoroutine(): suspend b_2<PrineRelState, CheckVocabularySideEffect>.() -> Unit = {
    c(
        CheckVocabularySideEffect.SkipDialogAction(
            welcomeProgress = a().welcomeProgress,
        )
    )
}
