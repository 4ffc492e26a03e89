package app.session

import app.sessiondata.SessionSource
import app.sessiondata.SessionSourceImpl

class SessionWrapper(
    source: SessionSourceImpl
) : SessionProvider {

    /**
     * Held only through the SessionSource type, so members specific to SessionSourceImpl are
     * unreachable here.
     */
    private val source: SessionSource = source
}
