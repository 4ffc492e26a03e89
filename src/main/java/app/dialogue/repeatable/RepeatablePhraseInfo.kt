/*
 * Canned reply keyed by persona and mode, with asset-relative audio, target text and native string
 * id.
 */
package app.dialogue.repeatable

import androidx.annotation.StringRes
import app.exercise.Persona
import dialogue2.RepeatMode

data class RepeatablePhraseInfo(
    val type: Persona,
    val repeatType: RepeatMode,
    val soundAssetPath: String,
    val targetText: String,
    @StringRes
    val nativeTextRes: Int,
)
