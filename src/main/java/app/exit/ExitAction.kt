/*
 * Contract for signing out, and for a lighter clear that only resets state.
 */
package app.exit

interface ExitAction {
    suspend fun exit()
    suspend fun clear()
}
