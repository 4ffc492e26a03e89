/*
 * Holds a shared flow of captcha states together with a read-only view for collectors.
 */
package app.captcha4

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChannelFlowHolder {
    /**
     * It has no replay, so collectors see only the states emitted after they subscribe.
     */
    val channel = MutableSharedFlow<CaptchaState>()
    val stateFlow = channel.asSharedFlow()
}
