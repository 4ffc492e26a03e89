/*
 * Composables that lay out a profile row: an avatar next to a column holding a header and then one
 * of two things. When isNewLevel is true, that is two icon labels, one for the level number and
 * one for a day count; otherwise it is a level reward card. ProfileSection passes its arguments by
 * position into LevelVisaInfo, and IconStringLabel turns plain strings into the annotated text
 * that IconTextLabel draws.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.level.LevelRewardCard
import currency.Currency
import typography.AppTypography
import app.ui.icons.currencyIconRes
import colors.AppColors
import java.util.Locale
import org.letmespeak.R

/**
 * Places an 80-sized avatar and the level/visa column side by side, with a 16dp gap between them,
 * centred vertically.
 */
@Composable
fun ProfileSection(
    image: Any?,
    iconRes: Int,
    header: String?,
    level: Int,
    visa: Int,
    levelProgress: Float,
    dailyReward: Int,
    maxLevel: Int,
    gleamDaily: String?,
    modifier: Modifier = Modifier,
    isNewLevel: Boolean = true,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        ProfileAvatar(image, iconRes, header, size = 80)
        Spacer(Modifier.width(16.dp))
        // These arguments are matched by position, so dailyReward becomes levelPoints, maxLevel
        // becomes maxLevelPoints and gleamDaily becomes text in LevelVisaInfo.
        LevelVisaInfo(
            level,
            visa,
            levelProgress,
            dailyReward,
            maxLevel,
            gleamDaily,
            isNewLevel = isNewLevel,
        )
    }
}

/**
 * Draws a 16dp icon and then text after a 4dp gap; contentDescription is null, so accessibility
 * services treat the icon as decorative.
 */
@Composable
fun IconTextLabel(
    iconRes: Int,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.label
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text(text, color = AppColors.text, style = textStyle)
    }
}

/**
 * Takes no textStyle, so the text always uses the default AppTypography.label.
 */
@Composable
fun IconStringLabel(iconRes: Int, text: String, modifier: Modifier = Modifier) {
    IconTextLabel(iconRes, AnnotatedString(text), modifier)
}

@Composable
fun LevelVisaInfo(
    level: Int,
    visa: Int,
    levelProgress: Float,
    levelPoints: Int,
    maxLevelPoints: Int,
    text: String?,
    modifier: Modifier = Modifier,
    isNewLevel: Boolean = true,
) {
    Column(modifier = modifier) {
        ProfileHeader(levelPoints, text)
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The same Row holds either the two labels or the reward card; visa and levelProgress
            // are read only in the else branch.
            if (isNewLevel) {
                IconStringLabel(R.drawable.ic_new_level, level.toString())
                Spacer(modifier = Modifier.width(16.dp))
                // Locale.ROOT keeps lowercasing the same on every device locale, so case rules
                // such as the Turkish dotted i do not apply.
                val visaDays = stringResource(R.string.profile_visa_days).lowercase(Locale.ROOT)
                // Day count in the label style, followed by the lowercased "days" text
                IconTextLabel(
                    R.drawable.ic_visa,
                    buildAnnotatedString {
                        // This span style overrides the labelSecondary base style for the number
                        // only, so with maxLevelPoints 30 only "30" is drawn in label style.
                        withStyle(AppTypography.label.toSpanStyle()) {
                            append(maxLevelPoints.toString())
                        }
                        append(" ")
                        append(visaDays)
                    },
                    textStyle = AppTypography.labelSecondary,
                )
            } else {
                LevelRewardCard(
                    level,
                    visa,
                    levelProgress,
                    showLabels = false,
                )
            }
        }
    }
}
