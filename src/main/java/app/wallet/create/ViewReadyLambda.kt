package app.wallet.create

import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import orbit.syntax.b_2

/**
 * Analytics uses the creation argument's source key before quests start loading.
 */
internal fun onViewReady(
    viewModel: CreateWalletViewModel,
): suspend b_2<CreateWalletViewState, *>.() -> Unit = {
    val from = viewModel.createArgument.value.from
    viewModel.walletAnalyticsInteractor.trackScreen(from.key)
    viewModel.loadQuestsInBackground.invoke()
}
