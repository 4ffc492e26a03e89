/*
 * Picks the nativeText of a phrase's translation, giving an empty string when the translation or
 * that text is null.
 */
package app.dorbeno.ui

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

object TranslatedDescriptionSelector : (DorbenoPhraseModel) -> String {
    override fun invoke(model: DorbenoPhraseModel): String {
        return model.translation?.nativeText ?: ""
    }
}
