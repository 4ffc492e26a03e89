/*
 * Renders a tappable row for each character action. CharacterCard maps the action to an icon, a
 * title string resource and an accent colour, then passes them to ActionCard, which lays out a
 * tinted icon, the title and a trailing arrow. The click handler is attached to the whole row, so
 * tapping anywhere on it runs onClick.
 */
package app.compose.wrappers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import wallet2.CharacterAction
import org.letmespeak.R

@Composable
fun CharacterCard(
    item: CharacterAction,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Each of these when expressions has no else branch, so a new CharacterAction case will not
    // compile until all three mappings cover it.
    val icon = when (item)  {
        CharacterAction.ManageCharacter -> R.drawable.ic_characters
        CharacterAction.PurchaseCharacter -> R.drawable.ic_card
        CharacterAction.RentCharacter -> R.drawable.ic_scholarship
    }
    val titleRes = when (item) {
        CharacterAction.ManageCharacter -> R.string.profile_manage_characters_title
        CharacterAction.PurchaseCharacter -> R.string.profile_purchase_character_title
        CharacterAction.RentCharacter -> R.string.profile_rent_character_title
    }
    val color = when (item) {
        CharacterAction.ManageCharacter -> AppColors.manageAccent
        CharacterAction.PurchaseCharacter -> AppColors.successAccent
        CharacterAction.RentCharacter -> AppColors.rentAccent
    }
    // The title is resolved from resources during composition, so it comes from the current
    // configuration's strings.
    val title = stringResource(titleRes)
    return ActionCard(icon, color, title, modifier, onClick)
}

/**
 * Draws one action row. icon is a drawable resource id, and color tints only that leading icon;
 * the title and the arrow use fixed app colours.
 */
@Composable
fun ActionCard(
    icon: Int,
    color: Color,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color
        )

        Spacer(Modifier.size(12.dp))

        // weight(1f) gives the title all the width left after the icons and spacers, so a long
        // title is cut to one line with an ellipsis instead of pushing the arrow off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = AppColors.text,
            style = AppTypography.actionTitle
        )

        Spacer(Modifier.size(12.dp))

        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.arrowTint
        )
    }
}
