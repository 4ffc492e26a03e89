package app.paywall.choose

import androidx.compose.ui.platform.s3_2
import p0.k_2

internal
class ActionButtonsContent(
    private val changed: Int,
    private val onContinue: () -> Unit,
    private val onSelect: () -> Unit
) : Function2<k_2, Int, Unit> {
    /**
     * The incoming changed value is unused. The stored flags with bit 0 set are passed instead.
     */
    override fun invoke(composer: k_2, changed: Int) {
        CommonCharacterPrompt(
            onContinue = onContinue,
            onSelect = onSelect,
            composer = composer,
            changed = s3_2.i(this.changed or 0x1)
        )
    }
}
