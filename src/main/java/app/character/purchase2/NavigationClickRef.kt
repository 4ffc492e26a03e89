/*
 * Back-navigation callback that leaves the current screen through the repository's exit.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel

internal class NavigationClickRef(private val viewModel: PurchaseCharacterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.repository.exit()
    }
}
