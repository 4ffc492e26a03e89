package state

import app.purchase.error.PurchaseError

/**
 * A purchase or account problem the backend reported for the user.
 */
data class UserState(val error: PurchaseError) : StateBase()
