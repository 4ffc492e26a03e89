/*
 * Defines composable sample content for the explainer image and for a rule-feedback card with two
 * toggling buttons. ExplainerImageItem draws the image as a lazy item, and explainerImageItem
 * wraps it through w0.b_2.c under a fixed key. RuleFeedbackSample keeps the chosen ButtonKind in
 * remembered state, builds the good and bad click handlers around that state, and passes the
 * current value and both handlers to showRuleFeedback. A click therefore changes the state and
 * recomposes the card with the new selection.
 */
package app.demo.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.ButtonKind

object ButtonSamples {
    @JvmField
    val explainerImageItem: w0.a_2 = w0.b_2.c(1455530033, ExplainerImageItem, false)

    init {
        // The instance for the sample is created but not kept.
        w0.b_2.c(1683288763, RuleFeedbackSample, false)
    }

    object ExplainerImageItem : Function3<LazyItemScope, Composer, Int, Unit> {
        override operator fun invoke(self: LazyItemScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                showExplainerImage(Modifier.padding(bottom = 12.dp), composer, 6, 0)
            }
        }
    }

    object RuleFeedbackSample : Function2<Composer, Int, Unit> {
        @Suppress("UNCHECKED_CAST")
        override operator fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Remembered state holding the chosen button, initially none.
                composer.startReplaceableGroup(-492369756)
                // rememberedValue returns Composer.Empty on the first composition, so the state is
                // created once and reused on every later recomposition.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf<ButtonKind?>(null)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                // The cast holds because this group only ever stores the MutableState created
                // above.
                val state = remembered as MutableState<ButtonKind?>
                val value = state.value
                // An empty handler, passed as the seventh argument of showRuleFeedback.
                val noOp = {}
                // Once a choice is made, either button clears it again.
                composer.startReplaceableGroup(1157296644)
                // The handler is rebuilt only when composer.changed reports a different state
                // object or nothing is remembered yet; otherwise the stored lambda is reused.
                val goodChanged = composer.changed(state)
                var good = composer.rememberedValue()
                if (goodChanged || good === Composer.Empty) {
                    // Starting from null this selects GoodButton, so two clicks on the good button
                    // go null, GoodButton, null.
                    good = { state.value = if (state.value != null) null else ButtonKind.GoodButton }
                    composer.updateRememberedValue(good)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val badChanged = composer.changed(state)
                var bad = composer.rememberedValue()
                if (badChanged || bad === Composer.Empty) {
                    // From null this selects BadButton; from either selection it clears back to
                    // null.
                    bad = { state.value = if (state.value != null) null else ButtonKind.BadButton }
                    composer.updateRememberedValue(bad)
                }
                composer.endReplaceableGroup()
                // Receives the feedback text, the title, the current selection, the no-op handler
                // and both toggles; the two nulls, false, 1573302 and 48 are passed as fixed
                // values.
                showRuleFeedback(
                    "Нужно написать \"I love Italian food\", а не \"I loved\". Ведь ты же по-прежнему любишь итальянскую еду, а не только любил ее в прошлом.",
                    "Am, is, are",
                    null,
                    value,
                    null,
                    false,
                    noOp,
                    good as Function0<Unit>,
                    bad as Function0<Unit>,
                    composer,
                    1573302,
                    48
                )
            }
        }
    }
}
