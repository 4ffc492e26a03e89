/*
 * Screen state: the current task, Idle by default, and a message visibility flag.
 */
package com.example.englishapp.feature.words.training

data class CydeLixState(
    val task: CydeLixTask = CydeLixTask.Idle,
    val isShowMessage: Boolean = false
)
