/*
 * Builds a competition settings screen in Jetpack Compose, driven by an Orbit MVI view model.
 * CompetitionSettingsScreen collects state and one-shot side effects from the view model and keeps
 * local UI state for a bottom sheet and an alert. It hands the state and the view-model callbacks
 * down to CompetitionSettingsContent. That content stacks a scrolling scene background, a top bar,
 * a bottom area and a loading overlay. The bottom area shows either the character section or the
 * settings panel, depending on the progress flag in state. A selector side effect must set which
 * sheet to show before the sheet is opened.
 */
package pvp.competition.settings

import colors.GradientColors

import typography.AppTypography

import colors.AppColors

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.competition.settings.CompetitionSettingsEffect
import app.competition.settings.CompetitionSettingsState
import app.compose.wrappers.drawColoredText
import app.progress.model.LessonItem
import app.settings.ui.DepositSelector
import app.settings.ui.SettingsContent
import app.sunset.scene.SunsetScenes
import app.sunset.ui.SceneBackground
import app.ui.LevelBadge
import app.ui.RoundedPanel
import app.ui.TopBar
import app.ui.WhitePanel
import app.ui.dialog.GrammarCompetitionAlert
import app.util.capitalizeFirst
import app.util.unboxOrZero
import kotlinx.coroutines.launch
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompetitionSettingsScreen(viewModel: CompetitionSettingsViewModel) {
    // collectAsState gives a Compose State, so each read of state.value below recomposes when the
    // view model emits a new state.
    val state = viewModel.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Alert visibility is local UI state, not part of the view-model state; it is set only by the
    // Cancel effect and cleared by the alert's own callbacks.
    var showAlert by remember { mutableStateOf(false) }
    // With skipHalfExpanded set, show() goes straight from hidden to fully expanded, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Picks which selector fills the bottom sheet; it defaults to Deposit and changes only when a
    // ShowSelector effect arrives.
    var currentSheet by remember { mutableStateOf(CompetitionSettingType.Deposit) }

    // Side effects are one-shot events, so they drive imperative UI changes (alert, sheet
    // animation) that do not belong in the persistent state.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is CompetitionSettingsEffect.Cancel -> showAlert = true

            is CompetitionSettingsEffect.ShowSelector -> {
                // The content type is set before the sheet opens, so the sheet never animates in
                // with the previous selector inside it.
                currentSheet = sideEffect.content
                // show() and hide() are suspending animations, so they run in the
                // composition-bound scope rather than inside the effect collector.
                coroutineScope.launch { sheetState.show() }
            }

            is CompetitionSettingsEffect.CloseSelector -> {
                coroutineScope.launch { sheetState.hide() }
            }
        }
    }

    // Only the state value and plain callbacks cross this boundary, so the content can be
    // previewed or tested without a view model.
    CompetitionSettingsContent(
        state = state.value,
        sheetState = sheetState,
        sheetContent = currentSheet,
        onNavigationClick = viewModel::onNavigationClick,
        onRulePanelClick = viewModel::onRulePanelClick,
        onRuleSelectedClick = viewModel::onRuleSelectedClick,
        onRuleSetClick = viewModel::onRuleSetClick,
        onDepositPanelClick = viewModel::onDepositPanelClick,
        onSetDepositClick = viewModel::onSetDepositClick,
        onTrainingClick = viewModel::onTrainingClick,
        onStartClick = viewModel::onStartClick,
        onChooseCharacterClick = viewModel::onChooseCharacterClick,
    )

    if (showAlert) {
        // The alert displays the minimum deposit; both dismiss and continue only close it locally
        // and send nothing back to the view model.
        GrammarCompetitionAlert(
            number = state.value.minDeposit,
            onDismiss = { showAlert = false },
            onContinue = { showAlert = false },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompetitionSettingsContent(
    state: CompetitionSettingsState,
    sheetState: ModalBottomSheetState,
    sheetContent: CompetitionSettingType,
    onNavigationClick: () -> Unit,
    onRulePanelClick: () -> Unit,
    onRuleSelectedClick: (LessonItem) -> Unit,
    onRuleSetClick: (LessonItem) -> Unit,
    onDepositPanelClick: () -> Unit,
    onSetDepositClick: (Long) -> Unit,
    onTrainingClick: () -> Unit,
    onStartClick: () -> Unit,
    onChooseCharacterClick: () -> Unit,
) {
    // The same 24 dp value is reused below as the corner radius of the sheet's top corners.
    val horizontalPadding = 24.dp
    // Only Deposit and Rules render a body; any other CompetitionSettingType leaves the sheet
    // empty.
    ModalBottomSheetLayout(
        sheetContent = {
            when (sheetContent) {
                // The deposit selector receives the allowed range and the current deposit, and
                // reports the chosen amount as a Long through onSetDepositClick.
                CompetitionSettingType.Deposit -> DepositSelector(
                    minDeposit = state.minDeposit,
                    maxDeposit = state.maxDeposit,
                    userDeposit = state.userDeposit,
                    onDepositSetClicked = onSetDepositClick,
                )

                // The rules sheet gets the whole state, so its list and selection follow every
                // state update while the sheet is open.
                CompetitionSettingType.Rules -> SettingsContent(
                    state = state,
                    onRuleSelectedClick = onRuleSelectedClick,
                    onTrainingClick = onTrainingClick,
                    onRuleSetClick = onRuleSetClick,
                )

                else -> {}
            }
        },
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = horizontalPadding, topEnd = horizontalPadding),
        sheetBackgroundColor = Color.White,
        scrimColor = AppColors.text,
    ) {
        // Children of a Box draw in declaration order: background first, then top bar, bottom
        // section, and finally the loading overlay on top of everything.
        Box {
            ResetSection()

            // Status-bar and display-cutout padding keep the bar's content clear of system UI
            // while the background behind it still runs edge to edge.
            TopBar(
                modifier = Modifier
                    .statusBarsPadding()
                    .displayCutoutPadding(),
                titleRes = R.string.grammar_competition_settings_competition,
                navigationIconRes = R.drawable.ic_arrow_white_back,
                textStyle = AppTypography.heading,
                primaryColor = AppColors.primary,
                secondaryColor = Color.White,
                onNavigationClick = onNavigationClick
            )

            // The bottom section is pinned to the bottom of the outer Box, so it overlays the
            // lower part of the scene background.
            Box(
                modifier = Modifier.align(Alignment.BottomStart),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Nothing is drawn in the bottom area while the profile is null.
                state.profile?.let {
                    // When getIsProgress is false the user is asked to pick a character; once it
                    // is true the deposit, rule and start controls replace that section.
                    if (!state.getIsProgress()) {
                        CharacterSection(
                            state = state,
                            onClick = onChooseCharacterClick,
                        )
                    } else {
                        SettingsPanel(
                            state = state,
                            onRuleClick = onRulePanelClick,
                            onDepositClick = onDepositPanelClick,
                            onStartClick = onStartClick,
                        )
                    }
                }
            }

            // The overlay fills the whole screen and fades in and out with isLoading, covering the
            // controls beneath it while loading.
            AnimatedVisibility(
                visible = state.isLoading,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
fun StarBalanceRow(
    balance: Long,
    onClick: () -> Unit,
) {
    WhitePanel(onClick = onClick) {
        Row(
            modifier = Modifier
                .height(72.dp)
                .padding(start = 20.dp, end = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = balance.toString(),
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = AppTypography.title,
            )
            // The weighted spacer takes all the remaining width, which is what right-aligns the
            // icon, label and arrow.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painterResource(R.drawable.ic_lstar_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.lstar),
                color = Color.Black,
                style = AppTypography.label,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun RuleSummary(rule: LessonItem, onClick: () -> Unit) {
    // An EmptyItem is treated as "random rule", so it shows the random title and description and
    // no level badge.
    val isRandom = rule is LessonItem.EmptyItem

    WhitePanel(
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(start = 20.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (isRandom) {
                        stringResource(R.string.grammar_competition_settings_random_rule_title)
                    } else {
                        // A LessonItem that is neither EmptyItem nor GrammarItem gets an empty
                        // title here and an empty subtitle below.
                        if (rule is LessonItem.GrammarItem) rule.name else ""
                    },
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.title,
                )
                Text(
                    text = if (isRandom) {
                        stringResource(R.string.grammar_competition_settings_random_rule_description)
                    } else {
                        // The subtitle shows the rule's level with its first letter capitalized.
                        if (rule is LessonItem.GrammarItem) rule.level.capitalizeFirst() else ""
                    },
                    color = AppColors.text,
                    textAlign = TextAlign.Start,
                    style = AppTypography.caption,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The badge appears only for a GrammarItem and shows its trainingEnergy; the spacer
            // after it keeps a gap before the arrow.
            if (!isRandom && rule is LessonItem.GrammarItem) {
                LevelBadge(level = rule.trainingEnergy)
                Spacer(modifier = Modifier.width(8.dp))
            }
            Image(
                painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun SettingsPanel(
    state: CompetitionSettingsState,
    onRuleClick: () -> Unit,
    onDepositClick: () -> Unit,
    onStartClick: () -> Unit,
) {

    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Text(
            text = stringResource(R.string.grammar_competition_settings_your_deposit),
            color = Color.White,
            textAlign = TextAlign.Start,
            style = AppTypography.heading,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Tapping the balance row calls onDepositClick, which the screen wires to the view model's
        // deposit-panel handler.
        StarBalanceRow(
            balance = state.userDeposit,
            onClick = onDepositClick,
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.grammar_competition_settings_your_rule),
            color = Color.White,
            textAlign = TextAlign.Start,
            style = AppTypography.heading,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Tapping the rule summary calls onRuleClick, which is wired to the view model's
        // rule-panel handler.
        RuleSummary(
            rule = state.selectedRule,
            onClick = onRuleClick,
        )
        Spacer(modifier = Modifier.height(22.dp))

        RoundedPanel(
            text = stringResource(R.string.grammar_competition_settings_start),
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = onStartClick,
        )
    }
}

@Composable
fun CharacterSection(
    state: CompetitionSettingsState,
    onClick: () -> Unit,
) {
    // isSwitch picks between the switch-character and select labels; both use the same onClick.
    val buttonText = if (state.isSwitch) {
        R.string.grammar_competition_settings_switch_character
    } else {
        R.string.grammar_competition_settings_select_scholarship
    }
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val profile = state.profile
        // When profile is null, rarity falls back to 0 through unboxOrZero, and the URL and badge
        // colour are passed as null.
        drawColoredText(
            profile?.avatarUrl,
            profile?.rarity.unboxOrZero(),
            profile?.rarityBadgeColor,
            fontSize = 88.dp
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.grammar_competition_settings_common_profile),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(48.dp))
        RoundedPanel(
            text = stringResource(buttonText),
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = onClick
        )
    }
}

@Composable
fun ResetSection() {
    Column(
        // Starts scrolled to the very bottom of the scene
        modifier = Modifier.verticalScroll(rememberScrollState(Int.MAX_VALUE))
    ) {
        // The offset moves the drawn scene down by 30 dp without changing its measured size, so
        // the image below keeps its place.
        SceneBackground(SunsetScenes.Reset, sceneItems, Modifier.offset(y = 30.dp))
        // FillWidth scales the image to the screen width and lets its height follow its aspect
        // ratio.
        Image(
            painterResource(R.drawable.bg_reset),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // A 216 dp horizontal gradient band closes the column, so it is the part in view when the
        // scroll starts at the bottom.
        Box(
            modifier = Modifier
                .height(216.dp)
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        listOf(GradientColors.start, GradientColors.middle, GradientColors.end)
                    )
                )
        )
    }
}
