/*
 * Renders the grammar competition settings panel: a header, a title, then a scrolling list with a
 * training prompt followed by one row per entry in state.rules, and a set button laid over the
 * bottom of the list. The screen keeps no selection of its own. Each row's check mark comes from
 * comparing it with state.dialogSelectedRule, and taps are only reported outward through
 * callbacks, so the caller must update the state for the mark to move. The set button then hands
 * the current dialogSelectedRule to onRuleSetClick. Block items are drawn as inactive cards,
 * grammar items and the empty item are selectable, and dividers draw nothing.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.competition.settings.CompetitionSettingsState
import app.progress.model.LessonItem
import typography.AppTypography
import colors.AppColors
import app.ui.CompetitionSettingsHeader
import app.ui.LevelBadge
import app.ui.ToggleButton
import app.util.capitalizeFirst
import org.letmespeak.R

@Composable
internal fun SettingsContent(
    state: CompetitionSettingsState,
    onRuleSelectedClick: (LessonItem) -> Unit,
    onTrainingClick: () -> Unit,
    onRuleSetClick: (LessonItem) -> Unit,
) {
    // BoxWithConstraints exposes maxHeight, and the column is capped 48.dp below it. For example,
    // with 640.dp available the column is at most 592.dp tall, so the LazyColumn scrolls inside
    // that bound instead of growing to fit every rule.
    BoxWithConstraints {
        Column(
            modifier = Modifier
                .heightIn(max = maxHeight - 48.dp)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CompetitionSettingsHeader()
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.grammar_competition_settings_your_rule),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Child order matters: the LazyColumn comes first and ToggleButton second, so the
            // button draws on top of the list and BottomCenter pins it to the bottom edge while
            // rows scroll under it.
            Box(
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Bottom padding keeps the last rule clear of the button drawn over the list.
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 72.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The training prompt is the first lazy item, so it scrolls away with the
                    // rules instead of staying fixed above them.
                    item { TrainingSection(onTrainingClick) }
                    // Checked state is recomputed on every composition by equality with
                    // state.dialogSelectedRule, so a tap changes nothing visible until the caller
                    // updates that field.
                    items(state.rules) { rule ->
                        when (rule) {
                            is LessonItem.BlockItem -> RuleItem(rule)
                            is LessonItem.GrammarItem -> RuleSetCheckboxItem(
                                item = rule,
                                checked = rule == state.dialogSelectedRule,
                                onClick = onRuleSelectedClick,
                            )
                            is LessonItem.EmptyItem -> RandomRuleCheckboxItem(
                                item = rule,
                                checked = rule == state.dialogSelectedRule,
                                onClick = onRuleSelectedClick,
                            )
                            // A divider is not a rule and shows no row here.
                            is LessonItem.DividerItem -> Unit
                        }
                    }
                }
                // The button sends whatever dialogSelectedRule holds at click time, read from the
                // state captured in this composition; it does not check that the value is one of
                // the listed rules.
                ToggleButton(
                    textRes = R.string.grammar_competition_settings_set,
                    onClick = {
                        onRuleSetClick(state.dialogSelectedRule)
                    })
            }
        }
    }
}

/**
 * Shows a centred description and a tappable accent-coloured action that calls onTrainingClick;
 * the 24.dp spacer above and the 48.dp spacer below separate it from the rule rows.
 */
@Composable
internal fun TrainingSection(onTrainingClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.grammar_compition_rule_training_description),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The interaction source is remembered so the same instance survives recomposition; with
        // indication = null the tap shows no ripple or other press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = stringResource(R.string.grammar_compition_rule_training_action),
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onTrainingClick,
            ),
            color = AppColors.accent,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Display-only row for a BlockItem. It has no clickable modifier, so tapping it reports nothing,
 * and it always shows the inactive checkbox icon on a filled card background with
 * secondary-coloured text.
 */
@Composable
internal fun RuleItem(
    item: LessonItem.BlockItem,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
            .padding(start = 20.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The name is cut to one line with an ellipsis so long names cannot push the badge and
            // checkbox out of the fixed 72.dp row.
            Text(
                text = item.name,
                color = AppColors.textSecondary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.itemTitle,
            )
            Text(
                text = item.level.capitalizeFirst(),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Start,
                style = AppTypography.itemSubtitle,
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // The badge is given trainingEnergy, not level; level is only shown as the capitalised
        // subtitle above.
        LevelBadge(
            level = item.trainingEnergy
        )
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(R.drawable.ic_rule_checkbox_inactive),
            contentDescription = null,
        )
    }
}

/**
 * Selectable row for a GrammarItem. The checked flag switches both the border colour and the
 * checkbox icon, and a tap passes this item to onClick whether it is already checked or not.
 */
@Composable
internal fun RuleSetCheckboxItem(
    item: LessonItem.GrammarItem,
    checked: Boolean,
    onClick: (LessonItem) -> Unit,
) {
    val borderColor = if (checked) AppColors.selectedBorder else AppColors.unselectedBorder
    val checkboxPainter = if (checked) {
        painterResource(R.drawable.ic_rule_checkbox_active)
    } else {
        painterResource(R.drawable.ic_rule_checkbox_inactive)
    }
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .clickable(interactionSource = interactionSource, indication = null) { onClick(item) }
            .padding(start = 20.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = item.name,
                color = Color.Black,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.itemTitle,
            )
            Text(
                text = item.level.capitalizeFirst(),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Start,
                style = AppTypography.itemSubtitle,
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        LevelBadge(
            level = item.trainingEnergy
        )
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = checkboxPainter,
            contentDescription = null,
        )
    }
}

/**
 * Row for the EmptyItem. It shows fixed title and description strings instead of data from the
 * item, which is only forwarded on click. It has no level badge, so a single 12.dp spacer
 * separates the text from the checkbox.
 */
@Composable
internal fun RandomRuleCheckboxItem(
    item: LessonItem.EmptyItem,
    checked: Boolean,
    onClick: (LessonItem) -> Unit,
) {
    val borderColor = if (checked) AppColors.selectedBorder else AppColors.unselectedBorder
    val checkboxPainter = if (checked) {
        painterResource(R.drawable.ic_rule_checkbox_active)
    } else {
        painterResource(R.drawable.ic_rule_checkbox_inactive)
    }
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .clickable(interactionSource = interactionSource, indication = null) { onClick(item) }
            .padding(start = 20.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.grammar_competition_settings_random_rule_title),
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = AppTypography.itemTitle,
            )
            Text(
                text = stringResource(R.string.grammar_competition_settings_random_rule_description),
                color = AppColors.textPrimary.copy(alpha = 0.5f),
                textAlign = TextAlign.Start,
                style = AppTypography.itemSubtitle,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = checkboxPainter,
            contentDescription = null,
        )
    }
}
