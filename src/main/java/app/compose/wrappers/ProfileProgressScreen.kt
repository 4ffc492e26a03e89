/*
 * Draws a profile progress card with three titled groups of statistics: rewards, training and
 * competitions. StatisticSection unpacks a ProfileStatisticUIModel into the flat parameter list of
 * ProfileProgressContent. ProfileProgressContent stacks the three sections inside a rounded card
 * and separates them with Indicator dividers. Every section places its items through
 * ContentBoxWithConstraints, which measures the available width and gives each item one third of
 * the row, less the gaps. StatItem draws one entry as an icon, the preformatted value text and a
 * label. The numeric counts are never shown themselves; the ones that are read only choose the
 * plural form of a label.
 */
package app.compose.wrappers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.drawing.Indicator
import java.math.BigDecimal
import org.letmespeak.R
import colors.AppColors

import typography.AppTypography
import wallet2.ProfileStatisticUIModel

/**
 * Lays out its content in a single top-aligned row of three equal columns. It hands the content
 * lambda the width of one column, so callers can size each item with Modifier.width. The caller's
 * modifier is chained after fillMaxSize, so its constraints are applied on top of filling the
 * parent.
 */
@Composable
fun ContentBoxWithConstraints(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(itemWidth: Dp) -> Unit
) = BoxWithConstraints(modifier = Modifier.fillMaxSize().then(modifier)) {
    // The column count is fixed rather than taken from the number of items. CompetitionsSection
    // passes only two items, so the last third of its row stays empty.
    val columns = 3
    val spacing = 24.dp
    // With 3 columns there are 2 gaps, so totalSpacing is 48dp. For a maxWidth of 360dp, itemWidth
    // is (360 - 48) / 3 = 104dp.
    val totalSpacing = spacing * (columns - 1)
    // Width of one of three equal columns, recomputed only when the available width changes
    val itemWidth = remember(maxWidth) { (maxWidth - totalSpacing) / columns }

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
       // Runs the content with this Row as its RowScope receiver, so items are placed left to
       // right with the 24dp spacing between them.
       content.invoke(this, itemWidth)
    }
}

@Composable
fun ProfileProgressContent(
    lstarText: String,
    lstar: BigDecimal,
    cupsText: String,
    cups: Long,
    energyText: String,
    energy: Long,
    wordsText: String,
    words: Long,
    phrasesText: String,
    phrases: Long,
    rulesText: String,
    rules: Long,
    gamesText: String,
    games: Long,
    winsText: String,
    wins: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and fillMaxSize is applied after it.
    Column(
        modifier = modifier.then(Modifier.fillMaxSize()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.profile_progress_title),
            style = AppTypography.title,
            color = AppColors.textPrimary
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The background is applied before the padding, so the rounded 16dp card also covers the
        // 20dp and 16dp inner padding around the sections.
        Column(
            modifier = Modifier
                .background(color = AppColors.rewardCard, shape = RoundedCornerShape(16.dp))
                .padding(vertical = 20.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sections are drawn in a fixed order: rewards, then training, then competitions.
            // Each pair of sections is separated by an Indicator with 24dp of space on either
            // side.
            RewardsSection(
                modifier = Modifier.fillMaxSize(),
                lstarText = lstarText,
                lstar = lstar,
                cupsText = cupsText,
                cups = cups,
                energyText = energyText,
                energy = energy
            )

            Spacer(modifier = Modifier.height(24.dp))
            Indicator()
            Spacer(modifier = Modifier.height(24.dp))

            TrainingSection(
                modifier = Modifier,
                wordsText = wordsText,
                words = words,
                phrasesText = phrasesText,
                phrases = phrases,
                rulesText = rulesText,
                rules = rules,
            )

            Spacer(modifier = Modifier.height(24.dp))
            Indicator()
            Spacer(modifier = Modifier.height(24.dp))

            CompetitionsSection(
                gamesText = gamesText,
                games = games,
                winsText = winsText,
                wins = wins
            )
        }
    }
}

@Composable
fun StatisticSection(
    statistic: ProfileStatisticUIModel,
    modifier: Modifier = Modifier
) {
    // Passes every field of the model straight through without changing it. Formatting of the
    // value texts therefore has to happen wherever the model is built.
    ProfileProgressContent(
        lstarText = statistic.lstarText,
        lstar = statistic.lstar,
        cupsText = statistic.cupsText,
        cups = statistic.cups,
        energyText = statistic.energyText,
        energy = statistic.energy,
        wordsText = statistic.wordsText,
        words = statistic.words,
        phrasesText = statistic.phrasesText,
        phrases = statistic.phrases,
        rulesText = statistic.rulesText,
        rules = statistic.rules,
        gamesText = statistic.gamesText,
        games = statistic.games,
        winsText = statistic.winsText,
        wins = statistic.wins,
        modifier = modifier
    )
}

@Composable
fun CompetitionsSection(
    gamesText: String,
    games: Long,
    winsText: String,
    wins: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.profile_progress_competitions_title),
            style = AppTypography.sectionTitle,
            color = AppColors.textPrimary
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The value line shows gamesText exactly as given. The numeric games count is used only to
        // pick the plural form of the label.
        ContentBoxWithConstraints { itemWidth ->
            StatItem(
                icon = R.drawable.ic_cup_outline,
                tint = AppColors.cupTint,
                modifier = Modifier.width(itemWidth),
                value = gamesText,
                label = pluralStringResource(R.plurals.profile_progress_competitions_games_played, games.toInt())
            )

            // Unlike the other items, this label is a single fixed string with no plural form.
            // winsText supplies the value shown above it.
            StatItem(
                icon = R.drawable.ic_cup_outline,
                tint = AppColors.cupTint,
                modifier = Modifier.width(itemWidth),
                value = winsText,
                label = stringResource(R.string.profile_progress_competitions_wins)
            )
        }
    }
}

@Composable
fun RewardsSection(
    lstarText: String,
    lstar: BigDecimal,
    cupsText: String,
    cups: Long,
    energyText: String,
    energy: Long,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.profile_progress_rewards_title),
            style = AppTypography.sectionTitle,
            color = AppColors.textPrimary
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Draws three items: lstar, cups and energy. The lstar and cups items use their own tints,
        // and energy uses the energy icon and tint.
        ContentBoxWithConstraints { itemWidth ->
            StatItem(
                icon = R.drawable.ic_lstar_outline,
                tint = AppColors.lstarTint,
                modifier = Modifier.width(itemWidth),
                value = lstarText,
                label = pluralStringResource(R.plurals.profile_progress_rewards_lstar_earned, lstar.toInt()),
            )

            StatItem(
                icon = R.drawable.ic_cup_outline,
                tint = AppColors.cupTint,
                modifier = Modifier.width(itemWidth),
                value = cupsText,
                label = pluralStringResource(R.plurals.profile_progress_rewards_cups_received, cups.toInt())
            )

            StatItem(
                icon = R.drawable.ic_profile_energy,
                tint = AppColors.energyTint,
                modifier = Modifier.width(itemWidth),
                value = energyText,
                label = pluralStringResource(R.plurals.profile_progress_rewards_energy_spent, energy.toInt())
            )
        }
    }
}

@Composable
fun TrainingSection(
    wordsText: String,
    words: Long,
    phrasesText: String,
    phrases: Long,
    rulesText: String,
    rules: Long,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.profile_progress_training_title),
            style = AppTypography.sectionTitle,
            color = AppColors.textPrimary
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Draws three items: words, phrases and rules. Each has its own icon and tint, and each
        // count picks the plural form of its label.
        ContentBoxWithConstraints { itemWidth ->
            StatItem(
                icon = R.drawable.ic_terms_of_use,
                tint = AppColors.wordsTint,
                modifier = Modifier.width(itemWidth),
                value = wordsText,
                label = pluralStringResource(R.plurals.profile_progress_training_words_learned, words.toInt())
            )

            StatItem(
                icon = R.drawable.ic_phrase,
                tint = AppColors.phrasesTint,
                modifier = Modifier.width(itemWidth),
                value = phrasesText,
                label = pluralStringResource(R.plurals.profile_progress_training_phrases_said, phrases.toInt())
            )

            StatItem(
                icon = R.drawable.ic_rule,
                tint = AppColors.rulesTint,
                modifier = Modifier.width(itemWidth),
                value = rulesText,
                label = pluralStringResource(R.plurals.profile_progress_training_rules_learned, rules.toInt())
            )
        }
    }
}

/**
 * Draws one statistic as a vertical stack: a 20dp tinted icon, 8dp of space, the value text, 4dp
 * of space, and then the label in the secondary text color. The width comes from the caller's
 * modifier, which in every section is the column width from ContentBoxWithConstraints.
 */
@Composable
fun StatItem(
    @DrawableRes icon: Int,
    tint: Color,
    value: String,
    label: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon has no content description, so accessibility services skip it. The entry is
        // described only by the value and label texts below it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = value,
            style = AppTypography.valueStyle,
            color = AppColors.textPrimary
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = label,
            style = AppTypography.label,
            color = AppColors.textSecondary
        )
    }
}
