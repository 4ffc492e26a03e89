package app.wallet.secretkey

import m0.i4_2

// Closes the sheet, then hands control back to the view model.
internal suspend fun postAuthNavigationCoroutine(
    snackbarHost: i4_2, fragment: WalletSecretKeyFragment
) {
    // ActionClickCoroutine starts only after this suspend call returns.
    snackbarHost.b()
    fragment.requireViewModel().ActionClickCoroutine()
}
