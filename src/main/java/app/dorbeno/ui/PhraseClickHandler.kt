/*
 * Adapts a two-argument element-and-phrase callback into a one-argument phrase handler by binding
 * the element given at construction, so every phrase it receives is reported with that same
 * element.
 */
package app.dorbeno.ui

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

class PhraseClickHandler(
    private val callback: (DorbenoElementModel, DorbenoPhraseModel) -> Unit,
    private val element: DorbenoElementModel
) : (DorbenoPhraseModel) -> Unit {
    override fun invoke(phrase: DorbenoPhraseModel) {
        callback(element, phrase)
    }
}
