/*
 * Builds the state for a new profile: profile is always copied in, and characterDailyEarning
 * becomes a formatted min–max range or null.
 */
package ixtenex

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import java.math.RoundingMode
import rounding.DecimalRounding.round as roundToScale
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reduces [IxteNexViewState] with the profile and its formatted daily earnings.
 */
internal class ProfileEarningsReducer(
  private val viewModel: IxteNexViewModel,
  private val profile: ProfileModel,
) : (SimpleContext<IxteNexViewState>) -> IxteNexViewState {
  override fun invoke(
    viewState: SimpleContext<IxteNexViewState>,
  ): IxteNexViewState {
    val dailyEarning = profile.dailyEarning
    val minEarning = dailyEarning?.min
    // The text is null unless both dailyEarning and its min are present. Each end is rounded to
    // scale 0 with RoundingMode.CEILING, which rounds toward positive infinity, so a range of 2.3
    // to 5.01 would become 3 to 6 before formatRange.
    val formattedEarnings = if (dailyEarning != null && minEarning != null) {
      viewModel.characterFormatter.formatRange(
        roundToScale(
          minEarning,
          0,
          RoundingMode.CEILING
        ),
        roundToScale(
          dailyEarning.max,
          0,
          RoundingMode.CEILING
        )
      )
    } else {
      null
    }
    return viewState.state.copy(
      profile = profile,
      characterDailyEarning = formattedEarnings,
    )
  }
}
