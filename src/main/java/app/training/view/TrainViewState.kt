/*
 * Describes one training step: its type and word, with optional variants, image pairs, animation
 * and spoken word left null when unset.
 */
package app.training.view

import com.example.englishapp.model.data.words.Word

data class TrainViewState(
    val trainType: TrainType,
    val word: Word,
    val variants: List<String?>? = null,
    val images: List<Pair<String, String>>? = null,
    val animationType: TrainAnimation? = null,
    val speechWord: String? = null,
    val trainErrorWordMode: Boolean = false
)
