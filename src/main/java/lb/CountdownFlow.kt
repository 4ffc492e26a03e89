package lb

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts down from [secondsInFuture] (milliseconds, despite the name) in steps of
 * [countDownInterval] milliseconds: emits the time left at each tick, ending with 0.
 */
fun CountdownFlow(secondsInFuture: Long, countDownInterval: Long): Flow<Long> = flow {
    var left = secondsInFuture
    while (left > 0) {
        emit(left)
        delay(minOf(countDownInterval, left))
        left -= countDownInterval
    }
    emit(0)
}
