/*
 * Renders a tappable speech bubble holding a localized learn-more sentence with the rule name
 * inserted into it. The sentence is built as an annotated string, so the rule's range can be
 * recolored in the accent color.
 */
package app.jalrivel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

@Composable
fun LearnMoreLink(rule: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val annotatedString = stringResource(
        R.string.grammar_explain_anwser_learn_more, rule
    ).let { str ->
        buildAnnotatedString {
            val spanStyle = AppTypography.body.toSpanStyle()
            withStyle(spanStyle) {
                append(str)
            }
            // Highlight the rule inside the sentence
            val startIndex = str.indexOf(rule)
            // indexOf finds only the first occurrence. If the formatted sentence doesn't contain
            // the rule verbatim, it returns -1 and the text shows unhighlighted. For example, with
            // "Learn more about past tense" and the rule "past tense", the range is 17 until 27.
            if (startIndex != -1) {
                val endIndex = startIndex + rule.length
                addStyle(
                    spanStyle.copy(
                        color = AppColors.accent
                    ),
                    startIndex,
                    endIndex
                )
            }
        }
    }

    // clickable sits between background and padding, so a tap anywhere inside the bubble, padding
    // included, triggers onClick.
    val modifier = modifier.background(AppColors.bubbleBackground, RoundedCornerShape(4.dp, 20.dp, 20.dp, 20.dp)).clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp)
    Text(
        annotatedString,
        modifier = modifier,
        color = AppColors.textPrimary,
        style = AppTypography.body,
    )
}
