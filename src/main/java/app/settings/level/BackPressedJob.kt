/*
 * Exits the current screen through the view model's router each time run is called.
 */
package app.settings.level

import com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel

class BackPressedJob(private val model: SettingsLevelViewModel) {

    suspend fun run() {
        model.router.exit()
    }
}
