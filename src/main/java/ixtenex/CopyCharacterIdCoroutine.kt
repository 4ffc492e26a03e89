/*
 * Copies the character id from the current profile; nothing happens when the profile or its id is
 * null.
 */
package ixtenex

import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun SimpleSyntax<IxteNexViewState, IxteNexEffect>.copyCharacterIdClick(
    viewModel: IxteNexViewModel,
) {
    state
        .profile
        ?.characterId
        ?.let {
            viewModel.copyCharacterId.copyCharacterId(it)
        }
}
