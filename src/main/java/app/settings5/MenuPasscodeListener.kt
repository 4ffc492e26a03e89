/*
 * Handles the passcode screen's result: only the Boolean true opens the course screen, and any
 * other value, including false, is ignored.
 */
package app.settings5

import app.navigation.CourseScreenFactory
import com.github.terrakok.cicerone.ResultListener
import router.DeferredFactory
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel

class MenuPasscodeListener(
    private val viewModel: SettingsViewModel
) : ResultListener {

    override fun onResult(result: Any) {
        if ((result as? Boolean) == true) {
            viewModel.settingsRepository.navigateTo(
                DeferredFactory.create(creator = CourseScreenFactory)
            )
        }
    }
}
