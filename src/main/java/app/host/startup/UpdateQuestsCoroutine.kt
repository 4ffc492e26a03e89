/*
 * Refreshes quests by delegating to the host view model's loadQuestsInBackground.
 */
package app.host.startup

import com.example.englishapp.feature.host.view.MainHostViewModel

internal suspend fun MainHostViewModel.UpdateQuestsCoroutine() = loadQuestsInBackground()
