package app.passcode

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ShowPasscodeErrorLambda
{
    suspend operator fun SimpleSyntax<EnterPasscodeViewState, PasscodeEvent>.invoke()
    {
        // Clears the passcode before posting the error, so observers see the emptied state first.
        reduce(ClearPasscodeReducer())
        postSideEffect(PasscodeEvent.PasscodeError)
    }
}

internal suspend fun SimpleSyntax<EnterPasscodeViewState, PasscodeEvent>.showPasscodeError() =
    with(ShowPasscodeErrorLambda()) { invoke() }
