/*
 * Draws the contents of the grammar competition panel inside a caller's Box: a title row with a
 * beta mark and a subtitle at the top, an optional online-count badge at the bottom start, and two
 * stacked images at the bottom end. As a BoxScope extension, each child can set its own alignment
 * within that Box.
 */
package grammar.main.coroutines

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.placeholder.placeholder as pulse
import app.shimmer.shimmer as glowColor
import app.ui.PanelColors
import typography.AppTypography
import org.letmespeak.R

/**
 * contentColor is the number formatted into the online badge, and -1 hides the badge; fixedWidth
 * goes straight to the badge's pulse modifier.
 */
@Composable
fun BoxScope.WhitePanelContent(
    contentColor: Int,
    fixedWidth: Boolean
) {
    // The column has no align modifier, so it sits at the position given by the enclosing Box's
    // content alignment.
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Row(modifier = Modifier.padding(top = 24.dp)) {
            Text(
                text = stringResource(R.string.grammar_competition_panel_title),
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = AppTypography.subtitle
            )
            Image(
                painter = painterResource(R.drawable.ic_beta),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.grammar_competition_panel_subtitle),
            color = Color.Black,
            textAlign = TextAlign.Start,
            style = AppTypography.caption
        )
    }

    // -1 means the online count is unknown, so the badge is hidden
    if (contentColor != -1)
        // Modifier order matters here: the first 24dp padding is the outer margin, pulse and
        // background share one 64dp rounded shape, and the last padding lies inside the
        // background, so 60dp of text gives an 84dp-wide pill.
        Text(
            text = stringResource(
                R.string.grammar_online,
                contentColor
            ),
            modifier = Modifier
                .padding(24.dp)
                .pulse(
                    fixedWidth,
                    PanelColors.onlineBadgePulse,
                    RoundedCornerShape(64.dp),
                    glowColor(Color.White)
                )
                .background(PanelColors.onlineBadgeBackground, RoundedCornerShape(64.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .align(Alignment.BottomStart),
            color = Color.White,
            textAlign = TextAlign.Start,
            style = AppTypography.label
        )

    val color = PanelColors.whitePanelIcon

    // The SrcIn tint keeps the icon's alpha shape and fills it with the panel icon colour.
    Image(
        painter = painterResource(R.drawable.ic_corner),
        contentDescription = null,
        modifier = Modifier
            .size(120.dp)
            .align(Alignment.BottomEnd),
        colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
    )

    // This image is declared after the corner image, so it draws on top of it, inset 16dp from the
    // same corner.
    Image(
        painter = painterResource(R.drawable.ic_competition_stadium),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 16.dp, bottom = 16.dp)
            .align(Alignment.BottomEnd)
    )
}
