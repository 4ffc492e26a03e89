/*
 * Turns the profile in IxteNexViewModel's state into display values and draws them on a screen
 * wrapped by a modal bottom sheet. IxteNexScreen collects the state and derives XP progress, XP
 * remaining, an energy percentage and remaining visa days, each cached by remember until its
 * source field changes. It then passes everything, with defaults, to the stateless
 * ProfileBottomSheet. The view model's ShowMenu effect opens the sheet, and the sheet's copy
 * action calls back into the view model and then closes it. ProfileBottomSheet lays out the sheet
 * and a Scaffold holding a top bar and the IxteNexContent body.
 */
package ixtenex

import colors.AppColors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import kotlinx.coroutines.launch
import org.letmespeak.R
import app.ui.AppModalBottomSheet
import app.ui.TopBarWithActions
import app.characterid.CopyCharacterIdRow
import composestate.collectState
import composestate.collectSideEffect

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IxteNexScreen(viewModel: IxteNexViewModel) {

    // Jobs launched on this scope are cancelled when the screen leaves composition, so a pending
    // show() or hide() animation does not outlive it.
    val coroutine = rememberCoroutineScope()

    // Reading through the delegate makes this composable recompose whenever the view model emits a
    // new state.
    val state by viewModel.collectState()

    val currentState = state.profile

    // Progress inside the current level as a fraction: with start 100, next 200 and current 150 it
    // is 50 / 100 = 0.5f. Converting the numerator to Float first makes the division fractional.
    val progressXP = remember(currentState?.xp) {
        if (currentState?.xp != null) {
            val range = currentState.xp.let { it.next - it.start }
            // пустой диапазон уровня даёт нулевой прогресс
            if (range != 0) {
                (currentState.xp.let { it.current - it.start }.toFloat() / range)
            } else {
                0f
            }
        } else {
            // A missing profile or XP block shows an empty bar.
            0f
        }
    }

    // This reduces to next minus current: with the numbers above, 100 - 50 = 50 XP still needed.
    val xpToNextLevel = remember(currentState?.xp) {
        if (currentState?.xp != null) {
            (currentState.xp.let { it.next - it.start } - currentState.xp.let { it.current - it.start })
        } else {
            0
        }
    }

    // The value is scaled by 100 and truncated by toInt, so a fractional 0.456 becomes 45. The
    // result is passed on as usdcStars.
    val energyPercent = remember(currentState?.currencyRewards) {
        if (currentState != null) {
            (currentState.currencyRewards * 100).toInt()
        } else {
            0
        }
    }

    // Remaining days are total minus used. This is the value passed as visaUsed below, while
    // visaDays receives the total.
    val daysLeft = remember(currentState?.visa) {
        if (currentState != null) {
            (currentState.visa.daysTotal - currentState.visa.daysUsed)
        } else {
            0
        }
    }

    // The sheet starts hidden, and skipHalfExpanded makes show() open it straight to full height.
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Only ShowMenu (the copy-id sheet) is acted on here. show() suspends, so it is launched on the
    // composition scope instead of running inside the collector.
    viewModel.collectSideEffect { sideEffect ->
        if (sideEffect is IxteNexEffect.ShowMenu) {
            coroutine.launch {
                modalBottomSheetState.show()
            }
        }
    }

    // Every nullable profile field falls back to an empty string or 0, so the sheet can render
    // before the profile arrives. hideVisa is passed as the negation of state.hideVisa.
    ProfileBottomSheet(
        characterId = currentState?.name ?: "",
        image = currentState?.avatarUrl,
        rarity = currentState?.rarity ?: 0,
        rarityTitle = currentState?.rarityBadgeColor,
        level = currentState?.level ?: 0,
        xpLeft = xpToNextLevel,
        progress = progressXP,
        energy = currentState?.energy?.value ?: 0,
        visaDays = currentState?.visa?.daysTotal ?: 0,
        onBack = viewModel::onBackPressed,
        visaUsed = daysLeft,
        badge = null,
        dailyEarning = state.characterDailyEarning ?: "",
        energyTimer = state.energyTimer,
        canImprove = state.canImproveCharacter,
        onAction = viewModel::onCharacterActionClick,
        vocabulary = currentState?.skills?.vocabulary ?: 0,
        grammar = currentState?.skills?.grammar ?: 0,
        listening = currentState?.skills?.listening ?: 0,
        pronouncing = currentState?.skills?.pronouncing ?: 0,
        talent = currentState?.talent ?: 0,
        learningSpeed = currentState?.learningSpeed ?: 0,
        usdcStars = energyPercent,
        hideVisa = !state.hideVisa,
        onMenuClick = viewModel::onMenuClick,
        onOpenSheet = {
            coroutine.launch {
                // The copy handler runs first and the sheet is hidden afterwards in the same
                // coroutine, so hide() is only reached once that call returns.
                viewModel.onCopyCharacterIdClick()
                modalBottomSheetState.hide()
            }
        },
        sheetState = modalBottomSheetState
    )
}

/**
 * Stateless layout: the sheet content is the copy-id row wired to onOpenSheet. The main content is
 * a Scaffold whose top bar shows characterId as its title, routes navigation to onBack and routes
 * the trailing icon to onMenuClick. When sheetState is not supplied, a new hidden sheet state is
 * created here that nothing outside this function holds.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileBottomSheet(
    characterId: String,
    image: Any?,
    rarity: Int,
    rarityTitle: String?,
    level: Int,
    xpLeft: Int,
    progress: Float,
    energy: Int,
    visaDays: Int,
    visaUsed: Int,
    badge: Int?,
    dailyEarning: String,
    energyTimer: String?,
    canImprove: Boolean,
    vocabulary: Int,
    grammar: Int,
    listening: Int,
    pronouncing: Int,
    talent: Int,
    learningSpeed: Int,
    usdcStars: Int,
    onBack: () -> Unit,
    onMenuClick: () -> Unit,
    onAction: () -> Unit,
    onOpenSheet: () -> Unit,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true),
    hideVisa: Boolean = true
) {
    // imePadding lifts both the sheet and the screen above the on-screen keyboard.
    AppModalBottomSheet(
        modifier = Modifier.imePadding(),
        sheetContent = {
            CopyCharacterIdRow(
                characterName = characterId,
                onCopyCharacterIdClick = onOpenSheet
            )
        },
        sheetState = sheetState,
        content = {
            Scaffold(
                modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
                topBar = {
                    TopBarWithActions(
                        title = characterId,
                        onNavigationClick = onBack,
                        actions = {
                            Icon(
                                painter = painterResource(R.drawable.ic_more_horizontal),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable(onClick = onMenuClick)
                                    .padding(16.dp)
                                    .size(24.dp),
                                tint = AppColors.iconTint
                            )
                        }
                    )
                }
            ) {
                // it is the Scaffold's inner padding, passed down so the body starts below the top
                // bar.
                IxteNexContent(
                    image = image,
                    rarity = rarity,
                    rarityTitle = rarityTitle,
                    level = level,
                    xpLeft = xpLeft,
                    xpProgress = progress,
                    energy = energy,
                    usdcStars = usdcStars,
                    visaDays = visaDays,
                    visaUsed = visaUsed,
                    badge = badge,
                    dailyEarning = dailyEarning,
                    energyTimer = energyTimer,
                    vocabulary = vocabulary,
                    grammar = grammar,
                    listening = listening,
                    pronouncing = pronouncing,
                    talent = talent,
                    learningSpeed = learningSpeed,
                    hideVisa = hideVisa,
                    paddingValues = it
                )
            }
        }
    )
}
