/*
 * Closed action type with one case, RestoreHeartsNone, which carries no data.
 */
package app.hearts

sealed class RestoreHeartsAction {
    object RestoreHeartsNone : RestoreHeartsAction()
}
