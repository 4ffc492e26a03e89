/*
 * Contract with one suspending prepare step that returns no result.
 */
package app.wallet5

interface LogoutFromGoogleUseCase {
    suspend fun prepare()
}
