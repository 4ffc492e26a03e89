/*
 * Renders the profile's help-link section. linkList draws a title and a rounded panel, then calls
 * linkItem for each HelpAction and puts dividers between rows. linkItem maps the action to a
 * drawable, a string resource and a circle colour, then hands the resolved text to
 * ItemRowLinkContent. ItemRowLinkContent makes the whole row clickable, and the click reports the
 * HelpAction back to the caller.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import wallet2.HelpAction
import colors.AppColors
import app.ui.AppDivider
import typography.AppTypography
import app.ui.PanelColors
import org.letmespeak.R

@Composable
fun linkItem(action: HelpAction, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The when is an expression with no else branch, so it must be exhaustive: every HelpAction
    // value needs its own branch here. The Triple is destructured into icon, text and
    // backgroundColor.
    val (icon, text, backgroundColor) = when (action) {
        // InviteFriend uses a colour written inline, while Support and FAQ take theirs from
        // AppColors.
        HelpAction.InviteFriend -> {
            Triple(
                R.drawable.ic_invite,
                R.string.profile_information_invite_friend,
                Color(0xFFC78D2B)
            )
        }
        HelpAction.Support -> {
            Triple(
                R.drawable.ic_support,
                R.string.profile_information_support,
                AppColors.supportIconBackground
            )
        }
        HelpAction.FAQ -> {
            Triple(
                R.drawable.ic_whitepaper,
                R.string.profile_information_faq,
                AppColors.faqIconBackground
            )
        }
    }
    // Unlike ItemRowContent, which takes a string id, ItemRowLinkContent takes ready text, so the
    // resource is resolved here.
    ItemRowLinkContent(icon, backgroundColor, stringResource(text), modifier, onClick)
}

@Composable
fun linkList(
    items: List<HelpAction>,
    onClick: (HelpAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.profile_information_title),
            color = AppColors.textPrimary,
            style = AppTypography.sectionTitle
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The inner Column carries the shared panel background with 16.dp corners, while each row
        // gets its own padding from the modifier passed to linkItem.
        Column(modifier = Modifier.background(PanelColors.background, RoundedCornerShape(16.dp))) {
            // remember keyed on onClick and item keeps the same click lambda across recompositions
            // until either changes, so linkItem gets a stable onClick. A new onClick from the
            // caller creates fresh lambdas.
            items.forEachIndexed { index, item ->
                linkItem(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    action = item,
                    onClick = remember(onClick, item) { { onClick(item) } }
                )

                // Dividers go only between rows: two items get one divider, and a single item gets
                // none.
                if (index != items.lastIndex) {
                    AppDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}

// One link row: the icon on a coloured circle, the text, and an arrow; the whole row is tappable.
@Composable
fun ItemRowLinkContent(icon: Int, backgroundColor: Color, text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clickable is applied before the caller's modifier, so the 16.dp/20.dp padding from linkList
    // lies inside the tappable area.
    Row(modifier = Modifier.clickable(onClick = onClick).then(modifier), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(40.dp).background(backgroundColor, CircleShape), contentAlignment = Alignment.Center) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text all remaining width, which pushes the arrow to the row's end.
        Text(text = text, color = AppColors.textPrimary, style = AppTypography.body, modifier = Modifier.weight(1f))
        Image(painterResource(R.drawable.ic_arrow_right), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
