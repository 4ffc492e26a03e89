/*
 * Renders the end-of-training screen: a close icon, a one-shot Lottie animation, a title, a
 * progress dialog built from the state's start and end cup values, a scrolling list of trained
 * words and two action buttons. A loading overlay covers everything while the state reports
 * progress. Show reads the view model's state and passes its callbacks into BrilaZoContent, which
 * holds no state of its own. Each word row pairs WordInfo text with WordStatusBalloon, which keeps
 * its own visibility flag and wraps WordStatusIcon. The balloon text and the icon both sort words
 * by repeatedCount into the same buckets: 0, then 1 or 2, then anything else.
 */
package app.brilazo.ui

import android.content.res.Resources
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.training.state.NewBrilaZoState
import app.progress.RepeatState
import app.progress.RepeatArcProgress
import app.training.ui.BrilaZoItem
import app.training.ui.BrilaZoDialog
import app.training.ui.BrilaZoType
import app.balloon.AppBalloon
import app.balloon.rememberAppBalloonState
import app.ui.AppLottie
import app.ui.LoadingOverlay
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import typography.AppTypography
import colors.AppColors
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import com.example.englishapp.model.data.words.Word
import composestate.collectState
import wordsetitems.WordSetItem
import com.skydoves.balloon.TextForm
import kotlin.Unit
import org.letmespeak.R

/**
 * Reads the state through collectState().value, so BrilaZoContent gets a plain state snapshot plus
 * callbacks and never touches the view model itself.
 */
@Composable
fun Show(
    viewModel: NewBrilaZoViewModel,
) {
    BrilaZoContent(
        state = viewModel.collectState().value,
        onStartCupAnimation = { viewModel.onStartCupAnimation() },
        onLearnClicked = viewModel::onLearnClicked,
        onWordClicked = viewModel::onWordClicked,
        onWordSetClicked = viewModel::onWordSetClicked,
    )
}

@Composable
fun BrilaZoContent(
    state: NewBrilaZoState,
    onStartCupAnimation: () -> Unit,
    onLearnClicked: () -> Unit,
    onWordClicked: (Word) -> Unit,
    onWordSetClicked: () -> Unit,
) {
    // A Box is used so the overlay added after the Column is drawn on top of it. The
    // navigation-bar padding keeps the bottom buttons clear of the system bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {

            // Only this top element takes the status-bar and cutout insets. Tapping it fires the
            // same onLearnClicked callback as the primary button below.
            Image(
                painter = painterResource(id = R.drawable.ic_round_close_white),
                modifier = Modifier
                    .statusBarsPadding()
                    .displayCutoutPadding()
                    .padding(start = 16.dp)
                    .clickable { onLearnClicked() },
                contentDescription = null
            )

            // scale(2f) draws the animation at twice its 104dp slot without changing the layout
            // size, so it can spill over its neighbours. It plays once, while isProgressAnimate is
            // true.
            AppLottie(
                modifier = Modifier
                    .size(104.dp)
                    .scale(2f, 2f)
                    .align(Alignment.CenterHorizontally),
                rawRes = R.raw.ok,
                isPlaying = state.isProgressAnimate,
                iterations = 1,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.end_training_title),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = AppColors.white,
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )


            Spacer(modifier = Modifier.height(24.dp))


            // The same isProgressAnimate flag that starts the animation above also sets reverse
            // here. Tapping the dialog asks the view model to start the cup animation.
            BrilaZoDialog(
                item = BrilaZoItem(
                    start = state.startCupsProgress,
                    end = state.endCupsProgress,
                    total = state.total,
                    type = BrilaZoType.DROPPED
                ),
                color = AppColors.white,
                reverse = state.isProgressAnimate,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                onClick = onStartCupAnimation,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // If item or trainedWords is null, the list is empty, so the LazyColumn shows no rows
            // instead of failing.
            val wordSets = state.item?.trainedWords?.map {
                WordSetItem.WordItem(
                    it
                )
            } ?: emptyList()

            // weight(1f) gives the list all the height the other children leave, so it scrolls
            // between the header and the buttons, which stay at the bottom.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(wordSets) { wordSet ->
                    WordListItem(wordSet, onWordClicked)
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                PrimaryButton(
                    text = stringResource(R.string.end_training_more),
                    onClick = onLearnClicked
                )
                Spacer(modifier = Modifier.height(12.dp))
                SecondaryButton(
                    text = stringResource(R.string.end_training_on_back),
                    onClick = onWordSetClicked
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

        }

        // Declared after the Column, so it draws above it and covers the whole screen while
        // loading.
        if (state.isProgress) {
            LoadingOverlay(modifier = Modifier.fillMaxSize())
        }
    }
}

@Composable
fun WordInfo(
    item: Word,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // orEmpty turns a missing word or translation into a blank line instead of the text
        // "null".
        Text(text = item.targetWord.orEmpty(), color = AppColors.white, style = AppTypography.subtitle)
        Text(text = item.nativeWord.orEmpty(), color = AppColors.secondary, style = AppTypography.body)

    }
}

@Composable
fun WordStatusBalloon(
    item: Word
) {
    // Remembered so the flag survives recomposition. A tap on the icon sets it to true, and the
    // balloon's action sets it back to false so the next tap can show it again.
    val isVisible = remember { mutableStateOf(false) }
    // showBalloon stores a callback that shows the balloon above the anchor with zero offset and
    // dismisses it after 2000 ms. This timed dismissal is the only close path, because clicking
    // the balloon is turned off below.
    val balloonState = rememberAppBalloonState(
        visible = isVisible.value,
        action = { isVisible.value = false },
        showBalloon = { it.action.value = { balloonWindow ->
            with(balloonWindow) {
                showAlignTop(0, 0)
                dismissWithDelay(2000L)
            }
        } },
    )

    val context = LocalContext.current
    // For example, a count of 0 gives the new-word text. A count of 2 with a 0h timeout asks for a
    // repeat now, and with a 5h timeout it gives the plural "after hours" form. A count of 3, or a
    // negative one, falls into the learned text.
    val text = when (item.repeatedCount) {
        0 -> stringResource(R.string.words_in_word_set_new_word)
        1, 2 -> {
            if (item.repeatTimeoutHours == 0L) {
                stringResource(R.string.words_in_word_set_need_repeat)
            } else {
                // The Long is cut to Int only to choose the plural quantity; the original Long is
                // still passed as the format argument.
                pluralStringResource(
                    R.plurals.words_in_word_set_need_repeat_after_hours,
                    item.repeatTimeoutHours.toInt(),
                    item.repeatTimeoutHours
                )
            }
        }

        else -> stringResource(R.string.words_in_word_set_you_learnt)
    }

    // Builds the balloon text from the chosen string, in black and in the app's regular font,
    // using the current context.
    val textForm = TextForm.Builder(context).run {
        setText(text)
        setTextColorResource(R.color.black)
        setTextSize(15f)
        setTextTypeface(ResourcesCompat.getFont(context, R.font.nexa_text_regular))
        build()
    }

    // The balloon is anchored to the status icon. Its arrow padding and top margin use negative dp
    // values from system display metrics, and it shows no overlay.
    AppBalloon(
        balloonState = balloonState,
        builderBlock = {
            setIsVisibleArrow(true)
            setTextForm(textForm)
            setArrowSize(24)
            // dp values converted to pixels
            setArrowLeftPadding(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -4f,
                Resources.getSystem().displayMetrics
            ).toInt())
            setMarginTop(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -24f,
                Resources.getSystem().displayMetrics
            ).toInt())
            setPadding(16)
            setArrowDrawable(AppCompatResources.getDrawable(context, 2131232946)?.mutate())
            setDismissWhenClicked(false)
            setIsVisibleOverlay(false)
        },
        content = {
            WordStatusIcon(
                item = item,
                modifier = Modifier
                    .size(30.dp)
                    .clickable { isVisible.value = true }
            )
        }
    )
}

/**
 * Shows a word's repeat stage as an arc, with a checkmark or hour label in the centre of a 30dp
 * box.
 */
@Composable
fun WordStatusIcon(
    item: Word,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val status = item.repeatedCount
        // Uses the same buckets as the balloon text: 0 is Empty, 1 is Hour8, 2 is Hour24, and any
        // other count, negative ones included, is Learned.
        val state = when (status) {
            0 -> RepeatState.Empty
            1 -> RepeatState.Hour8
            2 -> RepeatState.Hour24
            else -> RepeatState.Learned
        }
        // The 28dp arc fits inside the icon's box, so the centred label or checkmark sits inside
        // the ring.
        RepeatArcProgress(
            modifier = Modifier.size(28.dp),
            state = state,
            hour = item.repeatTimeoutHours,
        )
        if (state == RepeatState.Learned) {
            Image(
                painter = painterResource(R.drawable.ic_icon_ok_checkmark),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
            )
        } else if (listOf(RepeatState.Hour8, RepeatState.Hour24).contains(state)) {
            if (item.repeatTimeoutHours == 0L) {
                Text(
                    text = stringResource(R.string.words_in_word_set_go),
                    color = AppColors.accent,
                    style = AppTypography.caption
                )
            } else {
                Text(
                    text = stringResource(
                        R.string.words_in_word_set_hours,
                        item.repeatTimeoutHours
                    ),
                    color = AppColors.white,
                    style = AppTypography.caption
                )
            }
        }
    }
}

@Composable
fun WordListItem(item: WordSetItem.WordItem, onWordClick: (Word) -> Unit) {
    // The voice icon and the word text both call onWordClick with the same word. The weighted text
    // fills the width between them, which pushes the status balloon to the end of the row.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_voice),
            contentDescription = null,
            modifier = Modifier
                .clickable { onWordClick(item.word) }
        )
        Spacer(modifier = Modifier.width(16.dp))
        WordInfo(
            item.word,
            Modifier
                .weight(1f)
                .clickable { onWordClick(item.word) }
        )
        Spacer(modifier = Modifier.width(16.dp))
        WordStatusBalloon(item.word)
    }
}
