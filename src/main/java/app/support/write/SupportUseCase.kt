/*
 * Sends a support request stamped with the current profile's login, running the repository call on
 * the IO dispatcher.
 */
package app.support.write

import android.net.Uri

import dispatchers.DispatcherProvider

import com.example.englishapp.feature.profile.business.model.ProfileModel

import profile.ProfileInteractor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import support.SupportRepository

class SupportUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val repository: SupportRepository,
    private val profileRepository: ProfileInteractor
) : ISupportUseCase {

    override suspend operator fun invoke(
        subject: String,
        body: String,
        attachments: List<Uri>,
        attachLogs: Boolean
    ) {
        // Nothing is sent when no profile is available
        val profile: ProfileModel = profileRepository.createFlow(false).first() ?: return
        // A missing login becomes an empty string. For example, subject "Crash" with login "user1"
        // gives "Crash - user1", and with no login it gives "Crash - ".
        val login = profile.login.orEmpty()
        withContext(dispatcherProvider.io) {
            // Runs on the IO dispatcher. invoke suspends until submit returns, and any exception
            // thrown by submit reaches the caller uncaught.
            repository.submit(
                email = login,
                subject = "$subject - $login",
                content = body,
                attachments = attachments,
                attachScreenshot = attachLogs
            )
        }
    }
}
