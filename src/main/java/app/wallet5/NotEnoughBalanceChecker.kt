/*
 * Returns true when a non-donor profile's lstars do not exceed its bonus, reading the first
 * emitted balance state.
 */
package app.wallet5

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.GetLstarsResponse
import kotlinx.coroutines.flow.firstOrNull
import settings.StateProvider
import java.math.BigDecimal

class NotEnoughBalanceChecker(
    private val getInGameBalance: StateProvider
) : ProfileSaver {

    override suspend fun saveProfile(profile: ProfileModel?): Boolean {
        // Takes only the first emission; an empty flow or a null value makes both amounts zero,
        // and a value of another type makes the cast throw.
        val ingameBalance =
            getInGameBalance.observeState(false).firstOrNull() as GetLstarsResponse?
        val lstars = ingameBalance?.lstars ?: BigDecimal.ZERO
        val bonus = ingameBalance?.bonus ?: BigDecimal.ZERO

        // A null profile counts as not a donator.
        val isDonator = profile?.donator == true

        // Donators are never short; others need more than their bonus balance.
        return when {
            isDonator -> false
            // Example: lstars 10 and bonus 10 give 0, so true; lstars 12 and bonus 10 give 2, so
            // false.
            lstars - bonus <= BigDecimal.ZERO -> true
            else -> false
        }
    }
}
