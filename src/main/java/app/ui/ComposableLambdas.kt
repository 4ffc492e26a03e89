/*
 * Gathers three row-scoped slot lambdas; two of them draw nothing.
 */
package app.ui

internal object ComposableLambdas {
    /**
     * Fills a slot with a 64 dp wide, full-height spacer.
     */
    val toolbarContent = ToolbarContent

    val nullContent = NullScopeContent

    val placeholderContent = PlaceholderContent
}
