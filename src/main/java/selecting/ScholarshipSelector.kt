package selecting

import app.prefs.PrefsRepository

/** Starts a contract through the scholarship repository ([source]'s service). */
class ScholarshipSelector(val source: PrefsRepository)
