/*
 * Initializes appodealWrapper, then launches five Orbit intents on event-bus flows. Four of them
 * overwrite MainState with a fixed type, so the latest emission from any of them wins, and one
 * forwards user state as a side effect.
 */
package app.main.viewmodel

import com.example.englishapp.feature.main.view.MainViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import state.UserState

fun viewReadyCoroutine(viewModel: MainViewModel) {
    viewModel.appodealWrapper.initialize()

    // Each flow gets its own intent because collect suspends until its flow ends, which would hold
    // back any collector placed after it.
    viewModel.intent {
        viewModel.mainEventBus.updateFlow.collect {
            reduce(SetType2Reducer())
        }
    }

    viewModel.intent {
        viewModel.mainEventBus.nftBannedFlow.collect {
            reduce(SetType3Reducer())
        }
    }

    viewModel.intent {
        viewModel.mainEventBus.userBannedFlow.collect {
            reduce(SetType4Reducer())
        }
    }

    viewModel.intent {
        viewModel.mainEventBus.pendingFlow.collect {
            reduce(SetType1Reducer())
        }
    }

    viewModel.intent {
        viewModel.mainEventBus.userStateFlow.collect {
            postSideEffect(UserState(it))
        }
    }
}
