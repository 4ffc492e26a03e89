package app.dorbeno.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dorbeno.model.DorbenoElementType
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

/**
 * Renders the dorbeno element at a lazy-list index. The list's item count must not exceed
 * elements.size, or elements[index] throws.
 */
class DorbenoItemContent(private val elements: List<DorbenoElementModel>, private val onItemAction: (DorbenoElementModel, DorbenoPhraseModel) -> Unit) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    public override fun invoke(scope: LazyItemScope, index: Int) {
        val element: DorbenoElementModel = elements[index]
        when (element.type) {
            // A phrase element with null phrases renders as an empty list rather than failing.
            DorbenoElementType.PHRASES -> PhraseList(
                element.phrases ?: emptyList(),
                TranslatedTextSelector,
                TranslatedDescriptionSelector,
                AlwaysFalsePredicate,
                HasAudioPredicate,
                PhraseClickHandler(onItemAction, element),
                Modifier.padding(vertical = 12.dp)
            )
            // Any other element type, including a missing one, is shown as plain text
            else -> CaptionText(element.text?.nativeText ?: "", Modifier.padding(vertical = 12.dp))
        }
    }
}
