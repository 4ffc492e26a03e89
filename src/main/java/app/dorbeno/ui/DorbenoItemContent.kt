package app.dorbeno.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content2.ContentType
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

/**
 * Renders one dorbeno element: its phrases as a list, any other element as its text.
 */
@Composable
fun DorbenoItemContent(element: DorbenoElementModel, onPhraseClick: (DorbenoPhraseModel) -> Unit) {
        when (element.type) {
            // A phrase element with null phrases renders as an empty list rather than failing.
            ContentType.WordsArray -> PhraseList(
                element.phrases?.filterNotNull() ?: emptyList(),
                TranslatedTextSelector,
                TranslatedDescriptionSelector,
                AlwaysFalsePredicate,
                HasAudioPredicate,
                onPhraseClick,
                Modifier.padding(vertical = 12.dp)
            )
            // Any other element type, including a missing one, is shown as plain text
            else -> CaptionText(element.text?.nativeText ?: "", Modifier.padding(vertical = 12.dp))
        }
}
