package saving

import app.prefs.PrefsRepository

/** Reads and keeps the scholarship flags in the repository's preferences ([source]'s prefs). */
class ScholarshipSaveUseCase(val source: PrefsRepository)
