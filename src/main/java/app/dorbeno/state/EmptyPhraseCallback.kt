/*
 * A shared two-argument no-op for callback slots taking an element and a phrase, so callers
 * allocate no new lambda for each use.
 */
package app.dorbeno.state

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

object EmptyPhraseCallback : (DorbenoElementModel, DorbenoPhraseModel) -> Unit {
    override fun invoke(
        p1: DorbenoElementModel,
        p2: DorbenoPhraseModel
    ) { }
}
