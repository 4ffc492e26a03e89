package app.util

import logging.Logger

/** Writes a caught failure to the app log. */
fun logError(t: Throwable) = Logger.error(t)
