/*
 * Builds a grammar-rule feedback screen in Jetpack Compose. showRuleFeedback stacks an
 * explanation, a learn-more link, an avatar row and two answer buttons in a LazyColumn. Both
 * answer buttons delegate to showRuleButton, which draws a bordered, rounded label whose colors
 * animate between an idle and a highlighted state. The caller owns the selection: it passes the
 * chosen ButtonKind back in, and that value decides which button shows as selected and, by
 * default, whether either button is enabled.
 */
package app.demo.buttons

import typography.AppTypography

import colors.AppColors

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import buttons.ButtonKind
import app.jalrivel.ExplainText
import app.jalrivel.LearnMoreLink
import image.AvatarImage
import org.letmespeak.R

/**
 * enabled defaults to kind == null, so both buttons accept clicks only until an answer is
 * recorded. For example, kind = ButtonKind.GoodButton gives enabled false, highlights the useful
 * button and leaves the other plain, unless the caller passes enabled explicitly.
 */
@Composable
fun showRuleFeedback(
    message: String,
    rule: String,
    title: String?,
    kind: ButtonKind?,
    modifier: Modifier = Modifier,
    enabled: Boolean = kind == null,
    onRuleClick: () -> Unit,
    onGoodButtonClick: () -> Unit,
    onBadButtonClick: () -> Unit
) {
    // Each block is its own item, so it is composed lazily. The bottom content padding keeps 16dp
    // below the last button when the list is scrolled to the end.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        item {
            Spacer(Modifier.height(8.dp))
        }

        item {
            ExplainText(message, Modifier.padding(bottom = 4.dp))
        }

        item {
            LearnMoreLink(rule, Modifier.padding(bottom = 16.dp), onClick = onRuleClick)
        }

        item {
            // A null title (the learner's avatar) still takes its slot as an empty image, so the rows
            // below do not shift.
            showLabeledText(title ?: "", Modifier.padding(bottom = 12.dp))
        }

        item {
            // The useful button is emitted before the not-understood one, so it sits directly
            // above it.
            showWasUsefulButton(
                selected = kind == ButtonKind.GoodButton,
                enabled = enabled,
                onClick = { onGoodButtonClick() })
        }

        item {
            showNotUnderstoodButton(
                selected = kind == ButtonKind.BadButton,
                enabled = enabled,
                onClick = { onBadButtonClick() })
        }
    }
}


@Composable
fun showRuleButton(
    text: String,
    shape: Shape,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The source is remembered so the same one survives recomposition. The clickable below reports
    // presses into it, and isPressed reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Highlighted while pressed or once selected
    val highlighted = isPressed || selected
    // animateColorAsState fades to the new target color whenever highlighted flips, instead of
    // switching instantly.
    val backgroundColor by animateColorAsState(if (highlighted) AppColors.buttonAccent else AppColors.buttonBackground)
    val textColor by animateColorAsState(if (highlighted) AppColors.buttonHighlightedText else AppColors.buttonAccent)
    // The caller's modifier comes first, outside the border. Because indication is null, the
    // animated colors are the only press feedback, with no ripple.
    Text(
        text = text,
        modifier = modifier.then(
            Modifier
                .border(1.dp, AppColors.buttonBorder, shape)
                .background(backgroundColor, shape)
                .padding(
                    horizontal = 20.dp,
                    vertical = 16.dp
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                )
        ),
        color = textColor,
        style = AppTypography.body
    )
}

@Composable
fun showNotUnderstoodButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Row(modifier = modifier) {
        // The weighted spacer takes all free width, which pushes the button to the row's end edge.
        Spacer(Modifier.weight(1f))
        // Only the top-end corner is 4dp; the other three are 20dp.
        showRuleButton(
            text = stringResource(id = R.string.grammar_explain_anwser_did_not_understand_button),
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 4.dp,
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            ),
            selected = selected,
            enabled = enabled,
            onClick = onClick
        )
    }
}

@Composable
fun showWasUsefulButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Row(modifier = modifier) {
        Spacer(Modifier.weight(1f))
        // Both end corners are 4dp, so this button, stacked above the not-understood one, differs
        // from it only in its bottom-end corner.
        showRuleButton(
            text = stringResource(id = R.string.grammar_explain_anwser_was_useful_button),
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 4.dp,
                bottomEnd = 4.dp,
                bottomStart = 20.dp
            ),
            selected = selected,
            enabled = enabled,
            onClick = onClick
        )
    }
}

@Composable
fun showLabeledText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Mirrored horizontally unless the layout is right-to-left
    val mirror = if (LocalLayoutDirection.current != LayoutDirection.Rtl) Modifier.scale(-1f, 1f) else Modifier
    Row(modifier = modifier) {
        Spacer(Modifier.weight(1f))
        // mirror is chained after size, so the flip happens inside the 48dp box and leaves the
        // layout size unchanged.
        AvatarImage(text, Modifier.size(48.dp).then(mirror), null)
    }
}

@Composable
fun showExplainerImage(modifier: Modifier = Modifier) {
    // Unlike the other rows, this one has no leading spacer, so it starts at the start edge, and
    // it centers the image and text vertically.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // read only the text beside it.
        Image(
            painter = painterResource(id = R.drawable.jeniffer),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = stringResource(id = R.string.grammar_explain_anwser_explain_from_jennifer),
            color = AppColors.explainerText,
            style = AppTypography.body
        )
    }
}
