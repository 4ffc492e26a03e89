/*
 * Draws the grammar main screen from the view model's Orbit state. GrammarMainView collects that
 * state and passes it, with the three click callbacks, to GrammarMainContent. GrammarMainContent
 * stacks a title, a subtitle and two tappable full-width panels of 208dp height. The training
 * panel shows a pluralised rule count, with a shimmer placeholder while the rules load. The
 * competition panel passes the online player count and its loading flag on to WhitePanelContent.
 */
package grammar.main.coroutines

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.grammar.GrammarMainState
import app.placeholder.placeholder
import app.shimmer.shimmer
import typography.AppTypography
import app.ui.WhitePanel
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun GrammarMainView(
    viewModel: GrammarMainViewModel,
) {
    // Read through the getValue delegate, so each new state from the view model recomposes this
    // function; the content below takes only plain values and lambdas and can be called without a
    // view model.
    val state by viewModel.collectAsState()

    GrammarMainContent(
        state = state,
        onCustomize = viewModel::onCustomizeClick,
        onCompetition = viewModel::onCompetitionClick,
        onTraining = viewModel::onTrainingClick,
    )
}

@Composable
fun GrammarMainContent(
    state: GrammarMainState,
    onCustomize: () -> Unit,
    onCompetition: () -> Unit,
    onTraining: () -> Unit,
) {
    // Status and navigation bar insets are applied before the 16dp side margin, so the margin is
    // measured from inside the system bars.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.grammar_list_title),
            color = Color.White,
            style = AppTypography.screenTitle,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.grammar_main_select_the_game_mode),
            color = Color.White,
            style = AppTypography.screenSubtitle,
        )
        Spacer(modifier = Modifier.height(8.dp))
        TrainingPanel(
            isRulesProgress = state.isRulesProgress,
            ruleCount = state.countRules,
            onClick = onTraining,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The card gets the players loading flag and the online player count; the count is -1 when
        // fetching it failed.
        RuleCountCard(
            canPlay = state.isPlayersProgress,
            rank = state.countPlayers,
            onClick = onCompetition,
        )
    }
}

/**
 * Everything after the inner Column is aligned inside the panel's own content scope, so the rule
 * label and both images overlap the text block from the bottom corners.
 */
@Composable
fun TrainingPanel(
    isRulesProgress: Boolean,
    ruleCount: Int,
    onClick: () -> Unit,
) {
    WhitePanel(
        modifier = Modifier
            .height(208.dp)
            .fillMaxWidth(),
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.grammar_training_panel_title),
                modifier = Modifier.padding(top = 24.dp),
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = AppTypography.panelTitle,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.grammar_training_panel_subtitle),
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = AppTypography.panelSubtitle,
            )
        }
        // A ruleCount of -1 leaves the label out; any other value, including 0, is shown.
        if (ruleCount != -1) {
            // The count both picks the plural form and fills the format argument, so 1 selects the
            // singular text and 5 the plural text in English.
            val rule = pluralStringResource(R.plurals.grammar_rules, ruleCount, ruleCount)
            // The order of modifiers matters: the outer 24dp padding lies outside the placeholder,
            // so the shimmer covers only the pill; the border then wraps the 12dp by 8dp inner
            // padding, and the pill is pinned to the bottom-start corner.
            Text(
                text = rule,
                modifier = Modifier
                    .padding(24.dp)
                    .placeholder(
                        isRulesProgress,
                        AppColors.placeholder,
                        RoundedCornerShape(64.dp),
                        shimmer(Color.White),
                    )
                    .border(1.dp, AppColors.bubbleBorder, RoundedCornerShape(64.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .align(Alignment.BottomStart),
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = AppTypography.label,
            )
        }

        // Drawn before the training icon, so the icon paints on top of it; SrcIn keeps the
        // drawable's shape and replaces its colours with the corner tint.
        Image(
            painter = painterResource(id = R.drawable.ic_corner),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.BottomEnd),
            colorFilter = ColorFilter.tint(AppColors.cornerTint, BlendMode.SrcIn),
        )
        // Inset 16dp from the same bottom-end corner, so it sits inside the 120dp corner image.
        Image (
            painter = painterResource(id = R.drawable.ic_training),
            contentDescription = null,
            modifier  = Modifier
                .padding(end = 16.dp, bottom = 16.dp)
                .align(Alignment.BottomEnd),
            )
    }
}

/**
 * Uses the same 208dp full-width frame as the training panel but adds no text of its own; rank and
 * canPlay are passed unchanged as contentColor and fixedWidth.
 */
@Composable
fun RuleCountCard(
    canPlay: Boolean,
    rank: Int,
    onClick: () -> Unit,
) {
    WhitePanel(
        modifier = Modifier
            .height(208.dp)
            .fillMaxWidth(),
        onClick = onClick,
    ) {
        WhitePanelContent(
            contentColor = rank,
            fixedWidth = canPlay,
        )
    }
}
