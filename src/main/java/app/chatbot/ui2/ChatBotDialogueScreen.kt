/*
 * Shows a translation panel built from a view model's state. ChatBotDialogue reads the state and
 * passes its translate fields and view-model callbacks into the stateless TranslateBar.
 * TranslateBar lays out, top to bottom, a title, a row with the source and target languages and a
 * swap icon, an input field, a selectable result box and a translate button. Every user action
 * goes back to the view model through a callback, and the bar keeps only remembered display names
 * of its own.
 */
package app.chatbot.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.AppTypography
import app.ui.ToggleButton
import colors.AppColors
import app.util.capitalizeWithLocale
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import composestate.collectState
import org.letmespeak.R
import java.util.Locale

@Composable
internal fun ChatBotDialogue(
    viewModel: ChatBotDialogueViewModel,
    modifier: Modifier = Modifier,
) {
    // The delegate unwraps the value returned by collectState, and only its translateState part is
    // used.
    val state by viewModel.collectState()
    TranslateBar(
        text = state.translateState.text,
        translatedText = state.translateState.translatedText,
        sourceLang = state.translateState.sourceLang,
        targetLang = state.translateState.targetLang,
        onTextChange = viewModel::onTranslateTextChange,
        onTranslateClick = viewModel::onTranslateClick,
        onSwapLangClick = viewModel::onSwapLangClick,
        modifier = modifier,
    )
}

@Composable
private fun TranslateBar(
    text: String,
    translatedText: String?,
    sourceLang: Locale,
    targetLang: Locale,
    onTextChange: (String) -> Unit,
    onTranslateClick: () -> Unit,
    onSwapLangClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each language name is shown in that language's own locale; for example, Locale.FRENCH
        // gives "français", which is then passed to capitalizeWithLocale with the same locale.
        // Keying remember on the locale means the name is rebuilt only when the locale changes,
        // such as after a swap.
        val src = remember(sourceLang) {
            sourceLang.getDisplayName(sourceLang).capitalizeWithLocale(sourceLang)
        }
        val dest = remember(targetLang) {
            targetLang.getDisplayName(targetLang).capitalizeWithLocale(targetLang)
        }
        Text(
            text = stringResource(R.string.chatbot_dialogue_translate_title),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both labels get weight 1f, so they split the leftover width equally and the swap
            // icon stays centred however long either name is.
            LanguageLabel(
                text = src,
                modifier = Modifier.weight(1f),
            )
            Spacer(Modifier.width(16.dp))
            // The swap control is only this 20dp clickable icon. Once the view model swaps the
            // locales, the remember keys above change and both names are recomputed.
            Icon(
                painter = painterResource(R.drawable.ic_horizontal_swap),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(onClick = onSwapLangClick),
                tint = AppColors.iconTint,
            )
            Spacer(Modifier.width(16.dp))
            LanguageLabel(
                text = dest,
                modifier = Modifier.weight(1f),
            )
        }
        Spacer(Modifier.height(24.dp))
        // Cancel clears the input by sending an empty string through the same onTextChange path as
        // typing. The keyboard Done action runs the same onTranslateClick as the button below.
        TranslateTextField(
            text = text,
            onTextChange = onTextChange,
            onCancelClick = { onTextChange("") },
            onDone = { onTranslateClick() },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        // SelectionContainer lets the result be selected and copied. A null translation shows as
        // empty text, and minLines keeps the box four lines tall either way.
        SelectionContainer {
            Text(
                text = translatedText ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppColors.border,
                        RoundedCornerShape(12.dp),
                    )
                    .padding(16.dp),
                color = AppColors.textPrimary,
                minLines = 4,
                style = AppTypography.body,
            )
        }
        Spacer(Modifier.height(8.dp))
        // This button is a second way to reach onTranslateClick, alongside the keyboard Done
        // action.
        ToggleButton(
            textRes = R.string.chatbot_dialogue_translate_action,
            onClick = onTranslateClick,
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * The modifier passed in carries the row weight, so the label's width comes from the caller.
 */
@Composable
private fun LanguageLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.body,
    )
}
