/*
 * Contract that turns a chatbot Descriptor into a SessionBuilder.
 */
package app.flow

import app.chatbot.descriptor.Descriptor
import app.session.SessionBuilder

interface WorkFactory {
    fun create(descriptor: Descriptor): SessionBuilder
}
