/*
 * Builds log messages that record the CCPA opt-out flag and the MoPub consent value.
 */
package com.criteo.publisher.l0

import com.criteo.publisher.logging.LogMessage

internal object b_2 {

    @JvmStatic
    fun a(optOut: Boolean) = LogMessage(message = "CCPA opt-out set: $optOut")

    @JvmStatic
    fun a(isConsentGiven: String?) = LogMessage(message = "MoPub consent set: $isConsentGiven")
}
