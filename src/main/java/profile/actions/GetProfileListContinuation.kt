/*
 * Loads the profile list from profileSettings and turns it into the list screen's state. A failed
 * or empty request only clears progress and stores the error message. Otherwise the analytics user
 * id is set and a new intent builds the rows: a divider, one row per profile and a scholarship
 * banner at the end. An empty profile list goes to createFreeProfile instead. The rest of the list
 * is built, written to state with reduce and then logged as "select_character".
 */
package profile.actions

import androidx.core.text.HtmlCompat
import app.profile.model.ProfileListItem
import android.text.format.DateUtils.formatElapsedTime
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.reduce
import profile.analytics.FromFormatter
import profile.state.ProfileAction
import profile.state.ProfileListState

suspend fun ProfileListViewModel.getProfileList(scope: SimpleSyntax<ProfileListState, ProfileAction>) {
    // runCatching keeps a request failure from escaping, so the else branch can show its message;
    // a null response with no exception leaves errorMessage null.
    val result = runCatching { profileSettings.requestProfileList() }
    val response = result.getOrNull()
    if (response != null) {
        analyticsUseCase.setUserId(response.ampId)
        // The rows are built in a new intent, not in the passed scope; createFreeProfile receives
        // this intent's syntax.
        intent {
            val mapper = progressTracker
            val internalItems = if (response.profiles.isNotEmpty()) {
                response.profiles.map {
                    // Only the "scholarship" slot type gets a ScholarshipItem; every other type,
                    // unknown ones too, becomes a ProfileItem.
                    if (it.slotType == "scholarship") {
                        ProfileListItem.ScholarshipItem(it, isSelected = false)
                    } else {
                        ProfileListItem.ProfileItem(
                            it,
                            isSelected = false,
                            hideVisaDays = mapper.hideProfileVisa.isPaidResponse(it)
                        )
                    }
                }
            } else {
                emptyList()
            }
            if (internalItems.isEmpty()) {
                createFreeProfile(this)
            } else {
                // Both "normal" and "scholarship" slots count as used; for example, 2 used with
                // maxSlots 3 is not full.
                val purchasedItems = response.profiles.count { it.slotType in setOf("normal", "scholarship") }
                // A missing maxSlots becomes 0, so any count, even 0, makes isFull true and the
                // banner inactive.
                val maxSlots = response.maxSlots ?: 0
                val isFull = purchasedItems >= maxSlots
                val scholarshipTimer = response.scholarshipTimer
                // The scholarship is available only while slots remain and its timer has run out
                val scholarshipBanner = if (!isFull && scholarshipTimer != null && scholarshipTimer == 0L) {
                    val description = mapper.resourceService.getString(R.string.scholarship_banner_active_description)
                    ProfileListItem.ScolarshipBannerItem(icon = R.drawable.ic_scholarship_active, timer = 0L, description = description, isClickable = true)
                } else {
                    val description = if (isFull) {
                        mapper.resourceService.getString(R.string.select_scholarship_description_slots)
                    } else {
                        // formatElapsedTime takes seconds, so 90 shows as "01:30"; the HTML in the
                        // formatted string is parsed and reduced to plain text.
                        HtmlCompat.fromHtml(
                            mapper.resourceService.getStringFormatted(
                                R.string.select_scholarship_description_timer,
                                formatElapsedTime(scholarshipTimer ?: 0L)
                            ),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        ).toString()
                    }
                    ProfileListItem.ScolarshipBannerItem(
                        icon = R.drawable.ic_scholarship_inactive,
                        timer = scholarshipTimer ?: 0L,
                        description = description,
                        isClickable = false
                    )
                }
                // The banner is always the last row, even when it is inactive.
                val items = internalItems + scholarshipBanner
                // The divider is always the first row, so the state list holds the profile rows
                // plus two.
                val markedItems = mutableListOf<ProfileListItem>().apply {
                    add(ProfileListItem.DividerItem)
                    addAll(items)
                }
                reduce {
                    state.copy(
                        isProgress = false,
                        items = markedItems,
                        isScholarshipReady = response.isScholarshipReady ?: false
                    )
                }
                val from = FromFormatter.format(lazyProfile.from)
                // Only profiles with a non-empty id count toward "amount"; for example, 3 profiles
                // with one blank id log 2.
                val amount = response.profiles.sumOf { if (it.id.isNotEmpty()) 1 else 0 }
                analyticsUseCase.logEvent(
                    "select_character",
                    mapOf(
                        "from" to from,
                        "amount" to amount
                    )
                )
            }
        }
    } else {
        scope.reduce {
            state.copy(isProgress = false, errorMessage = result.exceptionOrNull()?.message)
        }
    }
}
