/*
 * Draws a visa status row made of a logo, a label of days left over total days with an optional
 * renewal count, and a progress bar for the fraction of days left. VisaStatusContent computes that
 * fraction and hands the text row to VisaDaysLabel.
 */
package app.reward8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.compose3.ProgressIndicatorContent
import app.ui.compose3.VisaLogo
import colors.AppColors
import java.util.Locale
import org.letmespeak.R
import typography.AppTypography

@Composable
@Suppress("MagicNumber")
fun VisaStatusContent(
	days: Int,
	daysLeft: Int,
	renewCount: Int?,
	modifier: Modifier = Modifier
) {
	Row(
		modifier = modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Progress is daysLeft divided by days and is recomputed only when either input changes. A
		// zero daysLeft counts as 1 so the bar keeps a sliver: with days 30 and daysLeft 0 it gets
		// 1/30, about 0.033.
		val progress = remember(days, daysLeft) {
			val safeDaysLeft = if (daysLeft == 0) 1 else daysLeft
			safeDaysLeft.toFloat() / days.toFloat()
		}

		VisaLogo()

		Spacer(modifier = Modifier.width(12.dp))

		Column {
			VisaDaysLabel(
				days = days,
				daysLeft = daysLeft,
				renewCount = renewCount
			)

			// --- progress bar ---
			Spacer(modifier = Modifier.height(8.dp))
			ProgressIndicatorContent(progress)
		}
	}
}

@Composable
fun VisaDaysLabel(
	days: Int,
	daysLeft: Int,
	renewCount: Int?
) {
	Row {
		// --- days left ---
		val text = buildAnnotatedString {
			withStyle(
				style = SpanStyle(fontWeight = FontWeight.Bold)
			) {
				// Bold ratio such as 12/30, followed by the lowercased visa-days string.
				append("$daysLeft/$days")
			}
			append(" ")
			val visaTitle = stringResource(R.string.profile_visa_days).lowercase(Locale.ROOT)
			append(visaTitle)
		}
		Text(
			text = text,
			color = AppColors.textPrimary,
			style = AppTypography.body
		)

		// The weighted spacer takes the free width and pushes the renewal text to the row's far
		// end.
		Spacer(modifier = Modifier.weight(1f))

		// A null renewCount hides the renewal text, zero shows the dedicated no-renew string, and
		// any other count picks a plural form and also fills it in as the format argument.
		if (renewCount != null) {
			val renewLabel = if (renewCount == 0) {
				stringResource(R.string.my_character_visa_no_renew)
			} else {
				pluralStringResource(
					id = R.plurals.my_character_visa_renew_count,
					count = renewCount,
					renewCount
				)
			}
			Text(
				text = renewLabel,
				modifier = Modifier.alignByBaseline(),
				color = AppColors.textSecondary,
				style = AppTypography.caption
			)
		}
	}

}
