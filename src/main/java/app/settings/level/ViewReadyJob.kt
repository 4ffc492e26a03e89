/*
 * Calls the router's exit on every grammar event, and run suspends while collecting.
 */
package app.settings.level

import com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel

class ViewReadyJob(private val model: SettingsLevelViewModel) {

    suspend fun run(): Unit = model.grammarEventBus.eventFlow.collect {
        model.router.exit()
    }
}
