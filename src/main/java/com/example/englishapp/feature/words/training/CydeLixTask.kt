/*
 * Tasks the screen can show: Idle, or a word voicing choice with an optional right answer and
 * sound.
 */
package com.example.englishapp.feature.words.training

sealed interface CydeLixTask {
    object Idle: CydeLixTask
    data class WordVoicing(
        val answers: List<String>,
        val rightAnswer: String? = null,
        val soundUrl: String? = null
    ) : CydeLixTask
}
