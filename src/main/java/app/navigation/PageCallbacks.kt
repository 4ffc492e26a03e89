package app.navigation

/**
 * A tab page of the main host, told when its tab is shown or left.
 */
interface PageCallbacks {
    fun onPageShown()
    fun onPageHidden()
}
