/*
 * Accepts a phrase only when its sound link is non-null, whatever that link holds.
 */
package app.dorbeno.ui

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

object HasAudioPredicate : (DorbenoPhraseModel) -> Boolean {
    override fun invoke(model: DorbenoPhraseModel): Boolean {
        return model.soundLink != null
    }
}
