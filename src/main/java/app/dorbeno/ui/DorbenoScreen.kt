/*
 * Composables for a dorbeno screen and its reusable pieces. DorbenoContent builds one lazy list in
 * a fixed order: a header item, one row per non-null element, then a continue item. PhraseList
 * turns any list of items into PhraseCard rows inside one rounded card, using caller-supplied
 * lambdas to read each card's texts and flags and to route clicks back with the original item.
 * EmptyStateView and CaptionText are standalone layouts built from the same AppColors and
 * AppTypography values.
 */
package app.dorbeno.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.ui.Divider
import typography.AppTypography
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel
import org.letmespeak.R

/**
 * Shows the translation header, then one entry per dorbeno element, then the continue button,
 * all in one scrolling list so the button appears only after the last element.
 */
@Composable
fun DorbenoContent(
    dorbeno: DorbenoModel,
    onContinueClick: () -> Unit,
    onPhraseClick: (element: DorbenoElementModel, phrase: DorbenoPhraseModel) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        item {
            // DorbenoTranslationItem(dorbeno) returns something that is invoked with the current
            // item scope, so the header content is emitted inside this first list item.
            DorbenoTranslationItem(dorbeno)(this)
        }

        // A null elements list becomes empty and null entries are dropped, so [a, null, b] yields
        // two rows; with no elements the list holds only the header and the continue item.
        val elements = dorbeno.elements.orEmpty().filterNotNull()
        // Each row's phrase callback captures its own element, so the caller receives the element
        // together with the tapped phrase.
        items(elements) { element ->
            DorbenoItemContent(
                element = element,
                onPhraseClick = { phrase ->
                    onPhraseClick(element, phrase)
                }
            )
        }

        item {
            // Uses the same pattern as the header, invoking the returned value with this item's
            // scope.
            ContinueButtonItem(onContinueClick)(this)
        }
    }
}

@Composable
fun PhraseCard(
    primaryText: String,
    secondaryText: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    isHighlighted: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied before clickable, so any padding it carries lies outside
    // the touch area; when isEnabled is false, taps on the row are ignored.
    Row(
        modifier = modifier.clickable(enabled = isEnabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f gives the text column all width not used by the icon, which keeps the
        // icon at the row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = primaryText,
                color = AppColors.primaryContent,
                style = AppTypography.phraseTitle,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = secondaryText,
                color = AppColors.secondaryContent,
                style = AppTypography.phraseSubtitle,
            )
        }
        // The spacer and icon are composed only when showIcon is true. The tint is read from an
        // animated state, so a change in the target color fades in rather than jumping.
        if (showIcon) {
            val iconColor = animateColorAsState(AppColors.accent)
            Spacer(Modifier.width(8.dp))
            // A 40dp circle sits behind the 24dp speaker icon. With a null contentDescription,
            // accessibility services skip the icon.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(AppColors.iconBackground, CircleShape)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_speaker),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconColor.value
                )
            }
        }
    }
}

@Composable
fun EmptyStateView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {

        // A 72dp rounded tile holds the 40dp icon above the title and subtitle.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(AppColors.cardBackground, RoundedCornerShape(20.dp))
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_gentle_dorbeno),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = AppColors.primaryContent
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = title,
            color = AppColors.secondaryContent,
            style = AppTypography.title
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = subtitle,
            color = AppColors.primaryContent,
            style = AppTypography.body
        )
    }
}

@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Only the text and modifier vary; the color and title style are fixed.
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.primaryContent,
        style = AppTypography.title
    )
}

/**
 * The extractor lambdas let any item type feed PhraseCard without a shared model, and each click
 * passes back the exact item that was tapped.
 */
@Composable
fun <T> PhraseList(
    items: List<T>,
    primaryOf: (T) -> String,
    secondaryOf: (T) -> String,
    isHighlightedOf: (T) -> Boolean,
    showIconOf: (T) -> Boolean,
    onItemClick: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(
                color = AppColors.cardBackground,
                shape = RoundedCornerShape(20.dp)
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        items.forEachIndexed { index, item ->
            val topPadding = 24.dp
            // The last item gets extra bottom space to balance the card's edge. With three items,
            // indices 0 and 1 get 20dp and index 2 gets 24dp; a single item gets 24dp at both top
            // and bottom.
            val bottomPadding = if (index == items.lastIndex) 24.dp else 20.dp
            // This padding goes to PhraseCard as its modifier, so the 32dp side insets and the
            // vertical gaps fall outside the clickable area.
            val itemModifier = Modifier.padding(
                start = 32.dp,
                top = topPadding,
                end = 32.dp,
                bottom = bottomPadding,
            )
            PhraseCard(
                primaryText = primaryOf(item),
                secondaryText = secondaryOf(item),
                modifier = itemModifier,
                isHighlighted = isHighlightedOf(item),
                showIcon = showIconOf(item),
                onClick = { onItemClick(item) },
            )
            // Separator between items, none after the last one
            if (index != items.lastIndex) {
                Divider()
            }
        }
    }
}
