package app.wallet.secretkey

import androidx.compose.material.ModalBottomSheetState
import org.orbitmvi.orbit.syntax.simple.intent

// Closes the sheet, then hands control back to the view model.
internal suspend fun postAuthNavigationCoroutine(
    snackbarHost: ModalBottomSheetState, fragment: WalletSecretKeyFragment
) {
    // ActionClickCoroutine starts only after this suspend call returns.
    snackbarHost.hide()
    fragment.requireViewModel().let { model -> model.intent { actionClickCoroutine(model) } }
}
