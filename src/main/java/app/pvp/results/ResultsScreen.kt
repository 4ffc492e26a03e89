/*
 * Renders the end-of-match results screen: a title, a rounded panel of entries, and a button that
 * calls a caller-supplied callback. showResultsScreen reorders driver entries by position while
 * other entries stay in their slots. It then hands each entry to showPlayerItem, which chooses a
 * row layout by entry type. Rows for the current player get accent highlights, and the reward
 * figure and star dim when the reward is not positive.
 */
package app.pvp.results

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import colors.AppColors
import app.driver.model.ListItem
import org.letmespeak.R
import typography.AppTypography
import app.ui.ToggleButton

@Composable
fun showPlayerItem(item: ListItem) {
    // Only DriverItem and EmptyItem draw anything; any other ListItem subtype falls to the empty
    // branch and emits no content.
    when (item) {
        is ListItem.DriverItem -> showPlayerDetails(item)
        is ListItem.EmptyItem -> showSpacer()
        else -> {}
    }
}

@Composable
fun showSpacer() {
    // A fixed 40dp vertical gap, used where the list holds an EmptyItem instead of a driver row.
    Spacer(androidx.compose.ui.Modifier.height(40.dp))
}

@Composable
fun showPlayerDetails(item: ListItem.DriverItem) {
    // This one flag drives the badge background, the badge text color, the nick color and weight,
    // and the reward color.
    val isPlayer = item.isPlayer
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The position badge pads 8dp horizontally and 4dp vertically, so multi-digit positions
        // widen the circle shape into a pill.
        Text(
            text = item.position.toString(),
            modifier = androidx.compose.ui.Modifier
                .background(if (isPlayer) AppColors.accent else AppColors.primary, CircleShape)
                .padding(8.dp, 4.dp),
            color = if (isPlayer) AppColors.primary else AppColors.white,
            style = AppTypography.body
        )
        Spacer(Modifier.width(8.dp))
        // The box is 50dp wide but the avatar only 40dp. The 20dp flag aligned BottomEnd therefore
        // spans x 30–50 and overlaps the avatar's lower-right corner by 10dp.
        Box(Modifier.width(50.dp)) {
            AsyncImage(
                model = item.avatar,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            AsyncImage(
                model = item.flag,
                contentDescription = null,
                modifier = Modifier.size(20.dp).align(Alignment.BottomEnd)
            )
        }
        Spacer(Modifier.width(16.dp))
        Text(
            text = item.nick,
            color = if (isPlayer) AppColors.accent else AppColors.white,
            style = if (isPlayer) AppTypography.bodyBold else AppTypography.body
        )
        // The weighted spacer takes all remaining width, pushing the reward and star to the row's
        // right edge.
        Spacer(Modifier.weight(1f))
        Text(
            text = item.reward.toString(),
            color = if (isPlayer) AppColors.accent else if (item.reward > 0) AppColors.white else AppColors.gray,
            style = AppTypography.caption
        )
        Spacer(Modifier.width(4.dp))
        // The star is shown in grayscale when there is no reward
        Image(
            painter = painterResource(R.drawable.ic_lstar_24),
            contentDescription = null,
            colorFilter = if (item.reward > 0) null else ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        )
    }
}

@Composable
fun showResultsScreen(players: List<ListItem>, onPlayAgain: () -> Unit) {
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(R.string.pvp_end_title),
            color = AppColors.primary,
            style = AppTypography.title
        )
        Spacer(Modifier.height(20.dp))
        LazyColumn(
            modifier = androidx.compose.ui.Modifier
                .background(AppColors.primary, RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Players are ordered by position; other items keep their place in the list
            val drivers = players.filterIsInstance<ListItem.DriverItem>().sortedBy { it.position }.iterator()
            // Each DriverItem slot takes the next driver from the sorted iterator, so next() is
            // called exactly as many times as there are drivers. For example, [D(pos 3), Empty,
            // D(pos 1)] becomes [D(pos 1), Empty, D(pos 3)].
            for (player in players.map { if (it is ListItem.DriverItem) drivers.next() else it }) {
                // Each entry is added as a separate lazy item without a key, so items are tracked
                // by index.
                item { showPlayerItem(player) }
            }
        }
        Spacer(Modifier.height(20.dp))
        // Tapping only invokes onPlayAgain; this screen keeps no state of its own to reset.
        ToggleButton(
            textRes = R.string.pvp_end_action,
            onClick = onPlayAgain
        )
    }
}
