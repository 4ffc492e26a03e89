/*
 * Builds a bottom sheet with a title and a list of tappable rows. For each item, itemListSheet
 * asks its four lambdas for an icon resource, a circle colour, a string resource id and a click
 * action. It passes these to itemRow, which wraps ItemRowContent in a RoundedPanel that receives
 * the click. The generic item type never reaches the rows; they get only Int resource ids and a
 * Color.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppBottomSheetContainer
import colors.AppColors
import typography.AppTypography
import app.ui.RoundedPanel

/**
 * The title is shown as given, but itemText must return a string resource id, which ItemRowContent
 * resolves with stringResource.
 */
@Composable
fun <T> itemListSheet(
    modifier: Modifier = Modifier,
    title: String,
    items: List<T>,
    itemIcon: (T) -> Int,
    itemIconBackgroundColor: (T) -> Color,
    itemText: (T) -> Int,
    onItemClick: (T) -> Unit
) {
    AppBottomSheetContainer(modifier = modifier) {
        Text(
            text = title,
            style = AppTypography.sheetTitle,
            color = AppColors.textPrimary
        )
        // With an empty list the sheet still draws the title and this 24.dp gap.
        Spacer(Modifier.height(24.dp))
        // Each row's click lambda captures its own item, so tapping a row calls onItemClick with
        // that item.
        items.forEachIndexed { index, item ->
            itemRow(
                modifier = Modifier.fillMaxWidth(),
                icon = itemIcon(item),
                iconBackgroundColor = itemIconBackgroundColor(item),
                text = itemText(item),
                onClick = { onItemClick(item) }
            )
            // Gaps go only between rows: with three items, indices 0 and 1 get a 12.dp spacer and
            // index 2 (lastIndex) gets none.
            if (index != items.lastIndex) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
fun itemRow(modifier: Modifier = Modifier, icon: Int, text: Int, iconBackgroundColor: Color, onClick: () -> Unit) {
    RoundedPanel(
        modifier = modifier,
        onClick = onClick,
    ) {
        ItemRowContent(iconBackgroundColor, icon, text)
    }
}

// Row body: the icon on a coloured circle, then the text.
@Composable
fun ItemRowContent(iconBackgroundColor: Color, icon: Int, text: Int) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(40.dp).background(iconBackgroundColor, CircleShape), contentAlignment = Alignment.Center) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Spacer(Modifier.width(12.dp))
        Text(text = stringResource(text), color = AppColors.textPrimary, style = AppTypography.body)
    }
}
