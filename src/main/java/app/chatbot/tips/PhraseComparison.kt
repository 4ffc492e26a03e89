package app.chatbot.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import severity.Severity
import typography.AppTypography
import org.letmespeak.R

/**
 * One tip's card: the user's phrase, the right one, and the bot's bubble with the user's phrase
 * and its mistake marked.
 */
@Composable
fun PhraseComparison(
    before: String,
    beforeErrorFrom: Int,
    beforeErrorTo: Int,
    after: String,
    severity: Severity,
    modifier: Modifier = Modifier,
) = showPhraseComparison(
    userPhrase = before,
    rightPhrase = after,
    exampleText = before,
    highlightText = before.substring(beforeErrorFrom, beforeErrorTo),
    severityType = severity,
    modifier = modifier,
)

/** The count of the user's phrases that had no mistake. */
@Composable
fun RightPhrases(count: Int, modifier: Modifier = Modifier) {
    Text(
        text = pluralStringResource(R.plurals.chatbot_dialogue_tips_right_phrases, count, count),
        modifier = modifier
            .background(AppColors.correctBackground, RoundedCornerShape(16.dp))
            .padding(24.dp),
        color = AppColors.correctText,
        style = AppTypography.label,
    )
}
