/*
 * Renders a tip card that compares a user's phrase with the right phrase, followed by an example
 * sentence shown in a chat bubble. showPhraseComparison picks colors and an icon from the
 * severity. It then stacks labels and texts built by showLabel and showStyledText, and ends with
 * showHighlightedText. None of the functions keeps state, so each call draws only from its
 * arguments and the shared AppColors and AppTypography values.
 */
package app.chatbot.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import severity.Severity
import org.letmespeak.R

/**
 * Lays out the card from top to bottom: the user's phrase beside a severity icon, then the right
 * phrase, then the highlighted example, with spacers of 4, 16 and 20 dp between the groups.
 */
@Composable
fun showPhraseComparison(
    userPhrase: String,
    rightPhrase: String,
    exampleText: String,
    highlightText: String,
    severityType: Severity,
    modifier: Modifier = Modifier,
) {
    // Only Severity.Major selects the major palette; every other severity value falls through to
    // the minor colors.
    val phraseBackground = when (severityType) {
        Severity.Major -> AppColors.majorBackground
        else -> AppColors.minorBackground
    }

    val phraseText = when (severityType) {
        Severity.Major -> AppColors.majorText
        else -> AppColors.minorText
    }

    Column(
        modifier = modifier
            .background(
                color = phraseBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                start = 24.dp,
                top = 20.dp,
                end = 24.dp,
                bottom = 24.dp
            )
    ) {
        // The weight(1f) column takes all the width left after the 24dp icon, so a long user
        // phrase wraps instead of pushing the icon off the card.
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                showLabel(stringResource(R.string.chatbot_dialogue_tips_your_phrase))
                Spacer(modifier = Modifier.height(4.dp))
                showStyledText(
                    text = userPhrase,
                    color = phraseText,
                )
            }
            // The icon follows the same split as the colors above: Major gets the error icon and
            // any other severity gets the info icon.
            if (severityType == Severity.Major) {
                showErrorIcon()
            } else {
                showEmptyInfoIcon()
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        showLabel(stringResource(R.string.chatbot_dialogue_tips_right_phrase))
        Spacer(modifier = Modifier.height(4.dp))
        // The right phrase always uses rightPhraseText, whatever the severity, unlike the user's
        // phrase.
        showStyledText(
            text = rightPhrase,
            color = AppColors.rightPhraseText,
        )
        Spacer(modifier = Modifier.height(20.dp))
        showHighlightedText(
            text = exampleText,
            highlightText = highlightText,
            modifier = Modifier
        )
    }
}

/**
 * Draws the text in a bubble with one part colored, and places an avatar at the bubble's bottom
 * end.
 */
@Composable
fun showHighlightedText(
    text: String,
    highlightText: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        val highlighted = buildAnnotatedString {
            append(text)
            val startIndex = text.indexOf(highlightText)
            if (startIndex != -1) {
                val endIndex = startIndex + highlightText.length
                addStyle(
                    style = SpanStyle(color = AppColors.highlight),
                    start = startIndex,
                    end = endIndex
                )
            }
        }
        // The bottom end corner is 4dp while the other corners are 16dp, which gives the bubble a
        // tail on the avatar's side.
        val bubbleShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 4.dp,
            bottomStart = 16.dp
        )
        // The 28dp end padding stops the bubble short of the Box's end edge, so the 48dp avatar
        // aligned there overlaps only the bubble's last 20dp. The shadow comes before the
        // background, and both use bubbleShape so they share one outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 28.dp)
                .shadow(elevation = 2.dp, shape = bubbleShape)
                .background(color = AppColors.errorTint, shape = bubbleShape)
                .padding(start = 20.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = highlighted,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.rightPhraseText,
                style = AppTypography.body
            )
        }
        // Avatar in the bottom end corner, mirrored horizontally
        Image(
            painter = painterResource(R.drawable.jeniffer),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(start = 24.dp)
                .size(48.dp)
                .clip(CircleShape)
                .scale(scaleX = -1f, scaleY = 1f)
        )
    }
}

/**
 * A 24dp circle filled with majorText holding a 16dp error glyph; showPhraseComparison shows it
 * only for Major severity.
 */
@Composable
fun showErrorIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(24.dp)
            .background(color = AppColors.majorText, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.errorTint)
    }
}

/**
 * Same 24dp circle and 16dp glyph sizes as showErrorIcon, but filled with minorText to match the
 * minor palette.
 */
@Composable
fun showEmptyInfoIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(24.dp)
            .background(color = AppColors.minorText, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(painter = painterResource(R.drawable.ic_empty_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.errorTint)
    }
}

/**
 * Phrase text in the label style; the caller picks the color, so severity-based colors stay in
 * showPhraseComparison.
 */
@Composable
fun showStyledText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = AppTypography.label
    )
}

/**
 * Caption-style heading whose color is fixed to labelText, used above both phrases.
 */
@Composable
fun showLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.labelText,
        style = AppTypography.caption
    )
}
