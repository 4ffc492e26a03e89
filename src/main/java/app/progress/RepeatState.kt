package app.progress

/** A word's repeat stage on the training summary: new, waiting 8 or 24 hours, learned. */
enum class RepeatState { Empty, Hour8, Hour24, Learned }
