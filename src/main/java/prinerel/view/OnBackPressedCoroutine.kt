package prinerel.view

import com.example.englishapp.feature.welcome.check.vocabulary.business.CheckVocabularySideEffect
import welcome.PrineRelState
import orbit.syntax.b_2
import orbit.syntax.c

/**
 * Back produces a SkipDialogAction carrying the current welcome progress rather than popping the
 * screen.
 */
fun OnBackPressedCoroutine(): suspend b_2<PrineRelState, CheckVocabularySideEffect>.() -> Unit = {
    c(
        CheckVocabularySideEffect.SkipDialogAction(
            welcomeProgress = a().welcomeProgress,
        ),
    )
}
