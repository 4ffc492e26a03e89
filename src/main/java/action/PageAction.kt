/*
 * A sealed action type whose only case carries a page id to show.
 */
package action

sealed class PageAction {
    data class ShowPageAction(val id: Int) : PageAction()
}
