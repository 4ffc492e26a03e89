package app.profile

import androidx.datastore.preferences.protobuf.k1_2
import app.navigation.event.NavigationEvent
import com.example.englishapp.feature.profile.view.ProfileViewModel

internal class SettingsClickCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        // Navigation goes through walletStore as a deferred event, like the tasks click.
        viewModel.walletStore.post(NavigationEvent.DeferredFactory.create(null, k1_2.j, 3))
    }
}
