/*
 * Composables that draw a rarity badge: a localized label in a coloured rounded box, centred on
 * the bottom edge of a square slot. drawColoredText takes the colour from a hex string and
 * drawLevelBadge takes it from the rarity number; both hand off to drawRarityLabel. There,
 * remembered style and ready-flag state link the text layout callback to the draw callback. The
 * layout callback shrinks the font until nothing overflows, and the draw callback hides the text
 * until then.
 */
package app.compose.wrappers

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import org.letmespeak.R
import colors.AppColors
import rarity.rarityLabelRes
import typography.AppTypography
import x5.n_2

@Composable
fun drawColoredText(
    context: Any?,
    rarity: Int,
    rarityColor: String?,
    modifier: Modifier = Modifier,
    fontSize: Dp = 96.dp
) {
    val resModifier = modifier

    // The label string resource is recomputed only when the rarity number changes.
    val rarityRes = remember(rarity) { rarityLabelRes(rarity) }
    // Falls back to the common rarity colour when the hex value is missing or cannot be parsed
    val bgColor = remember(rarityColor) {
        // parseColor throws on malformed input; runCatching turns that into a failure, which
        // getOrNull passes on as null to the elvis.
        rarityColor
            ?.runCatching { Color.parseColor(this) }
            ?.getOrNull()
            ?.let { ComposeColor(it) }
            ?: AppColors.rarityCommon
    }
    drawRarityLabel(
        context,
        stringResource(rarityRes),
        bgColor,
        resModifier,
        fontSize
    )
}

@Composable
fun drawLevelBadge(
    context: Any?,
    rarity: Int,
    modifier: Modifier = Modifier,
    fontSize: Dp = 96.dp,
    font: TextStyle = AppTypography.rarityBadge
) {
    val rarityRes = remember(rarity) { rarityLabelRes(rarity) }

    val background = remember(rarity) {
        // Rarities 2 to 5 map to their own colours; 1, 0, negatives or anything above 5 all fall
        // to common.
        when (rarity) {
            2 -> AppColors.rarityUncommon
            3 -> AppColors.rarityRare
            4 -> AppColors.rarityEpic
            5 -> AppColors.rarityLegendary
            else -> AppColors.rarityCommon
        }
    }

    drawRarityLabel(
        context, stringResource(rarityRes), background, modifier, fontSize, font
    )
}

@Composable
fun drawRarityLabel(
    context: Any?,
    rarity: String,
    background: ComposeColor,
    _modifier: Modifier = Modifier,
    _fontSize: Dp = 96.dp,
    _customFont: TextStyle = AppTypography.rarityBadge,
) {
    val shape = RoundedCornerShape(6)
    ConstraintLayout(modifier = _modifier) {
        val (image, label) = createRefs()
        // The label is drawn only once its font size fits the badge
        val readyToDraw = remember { mutableStateOf(false) }
        // Starts at the given font; the layout callback writes smaller copies into it, and each
        // write triggers a new layout.
        val textStyle = remember { mutableStateOf(_customFont) }

        // Square slot sized to _fontSize and pinned by ParentEdgeConstraint; the label is
        // constrained to its bottom edge.
        n_2.a(
            context,
            Modifier
                .size(_fontSize)
                .constrainAs(image, ParentEdgeConstraint),
            null
        )

        // widthIn caps the badge at the slot width, so a long label overflows and starts the
        // shrinking; padding comes after background and border, so it sits inside them.
        val badgeModifier = Modifier
            .widthIn(max = _fontSize)
            .background(background, shape)
            .border(1.dp, AppColors.badgeContent, shape)
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .constrainAs(label, remember(image) { ChainEndConstraint(image) })
            .drawWithContent(remember(readyToDraw) { DrawWhenVisible(readyToDraw) })

        Text(
            text = rarity,
            modifier = badgeModifier,
            color = AppColors.badgeContent,
            maxLines = 1,
            style = textStyle.value,
            onTextLayout = remember(textStyle, readyToDraw) {
                // Each overflowing layout sets a smaller style, e.g. 20sp, 18sp, 16.2sp, until one
                // fits and readyToDraw becomes true.
                ResultAnimationHandler(textStyle, readyToDraw)
            }
        )
    }
}

@Composable
fun drawCommonRarityCard(_fontSize: Dp = 96.dp) {
    val shape = RoundedCornerShape(6)
    ConstraintLayout {
        val (image, label) = createRefs()

        // Fixed avatar, centred at the top, clipped to a circle after it is constrained.
        Image(
            painterResource(R.drawable.avatar1_base_max),
            null,
            Modifier
                .size(_fontSize)
                .constrainAs(image, CenterParentConstraint)
                .clip(CircleShape)
        )

        // There is no width cap or fit loop here, so the common label always draws at full
        // rarityBadge size, centred on the avatar's bottom edge.
        Text(
            text = stringResource(R.string.rarity_common),
            modifier = Modifier
                .background(AppColors.rarityCommon, shape)
                .border(1.dp, AppColors.badgeContent, shape)
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .constrainAs(label, remember(image) { ChainCenterConstraint(image) }),
            color = AppColors.badgeContent,
            style = AppTypography.rarityBadge
        )
    }
}
