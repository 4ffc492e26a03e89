/*
 * Fixed voicing task with three answers and no right answer or sound.
 */
package com.example.englishapp.feature.words.training

object CydeLixSamples {
    val sampleVoicing = CydeLixTask.WordVoicing(
        answers = listOf("Moth", "Insect", "Cicada")
    )
}
