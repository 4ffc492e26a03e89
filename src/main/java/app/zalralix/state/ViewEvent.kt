/*
 * Lists the side effects the currency screen posts; BackPressed is its only case.
 */
package app.zalralix.state

sealed interface ViewEvent {
    object BackPressed: ViewEvent
}
