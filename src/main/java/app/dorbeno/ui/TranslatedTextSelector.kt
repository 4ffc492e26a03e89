/*
 * Picks the targetText of a phrase's translation, giving an empty string when either is null.
 */
package app.dorbeno.ui

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

object TranslatedTextSelector : (DorbenoPhraseModel) -> String {
    override fun invoke(model: DorbenoPhraseModel): String {
        return model.translation?.targetText ?: ""
    }
}
