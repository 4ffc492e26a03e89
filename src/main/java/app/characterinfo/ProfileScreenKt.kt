/*
 * Shows four integer skill scores as a two-by-two grid of cards under a section title.
 * ProfileSkills builds two rows, each holding two SkillRow cards that split the row width equally,
 * with 8 dp gaps between cards and between rows. SkillRow draws one card: a 40 dp icon beside the
 * score and its label, on a rounded background in the reward view's card color. Colors and text
 * styles come from AppColors and AppTypography.
 */
package app.characterinfo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import reward.view.rewardCardColor
import typography.AppTypography

/**
 * The caller's modifier is applied only to the outer column, while every card gets its own fresh
 * modifier.
 */
@Composable
fun ProfileSkills(vocabulary: Int, grammar: Int, listening: Int, pronunciation: Int, modifier:Modifier=Modifier) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(R.string.profile_skills), color = AppColors.textPrimary,
            style = AppTypography.sectionTitle)
        Spacer(modifier = Modifier.height(12.dp))
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // With weight(1f, true) both cards fill equal shares of what remains after the
                // spacer, so a 360 dp row gives (360 - 8) / 2 = 176 dp per card.
                SkillRow(iconRes = R.drawable.ic_vocabulary_40,
                    labelRes = R.string.profile_vocabulary,
                    value = vocabulary,
                    modifier = Modifier.weight(1f, true))
                Spacer(modifier = Modifier.width(8.dp))
                SkillRow(iconRes = R.drawable.ic_grammar_40,
                    labelRes = R.string.profile_grammar,
                    value = grammar,
                    modifier = Modifier.weight(1f, true))
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The second row repeats the same weights and spacer, so listening and pronunciation
            // line up under vocabulary and grammar.
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                SkillRow(iconRes = R.drawable.ic_listening,
                    labelRes = R.string.profile_listening,
                    value = listening,
                    modifier = Modifier.weight(1f, true))
                Spacer(modifier = Modifier.width(8.dp))
                SkillRow(iconRes = R.drawable.ic_pronunciation,
                    labelRes = R.string.profile_pronunciation,
                    value = pronunciation,
                    modifier = Modifier.weight(1f, true))
            }
        }
    }
}

@Composable
fun SkillRow(@DrawableRes iconRes: Int, @StringRes labelRes: Int, value: Int, modifier: Modifier=Modifier) {
    // The caller's modifier, such as the weight, comes first, then background, then padding. The
    // rounded background therefore covers the whole card and the content sits 12 dp inside it.
    // Putting padding before background would leave that margin unpainted.
    val rowModifier =
        modifier.then(
            Modifier.background(rewardCardColor, RoundedCornerShape(12.dp))
                .padding(12.dp)
        )

    Row(modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription marks the icon as decorative for accessibility, so the label
        // text carries the meaning.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The score is printed as a plain decimal through the string template, with no
            // clamping or formatting.
            Text(text = "$value", color = AppColors.textPrimary, style = AppTypography.skillValue)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = stringResource(id = labelRes), color = AppColors.textSecondary, style = AppTypography.skillLabel)
        }
    }
}
