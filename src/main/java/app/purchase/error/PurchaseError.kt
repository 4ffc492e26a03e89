/*
 * Lists the kinds of failure a purchase can end in.
 */
package app.purchase.error

enum class PurchaseError {
    SlotProblem,
    WrongNftOwner,
    NoScolarship,
    VisaExpired,
    InnerError
}
