/*
 * Passes pagerState.j() to onPageSelected each time it is invoked.
 */
package auth.welcome

internal class SelectCurrentPage(
    private val onPageSelected: (Int) -> Unit,
    private val pagerState: yx.j_2,
) : () -> Unit {
    override fun invoke() {
        onPageSelected.invoke(pagerState.j())
    }
}
