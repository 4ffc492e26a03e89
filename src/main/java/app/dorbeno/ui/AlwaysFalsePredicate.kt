/*
 * A phrase predicate that rejects every phrase, whatever its fields hold.
 */
package app.dorbeno.ui

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel

object AlwaysFalsePredicate : (DorbenoPhraseModel) -> Boolean {
    override fun invoke(model: DorbenoPhraseModel): Boolean {
        return false
    }
}
