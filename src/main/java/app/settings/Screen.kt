package app.settings

/**
 * The debug "Beagle" menu; SettingsScreen fills it in builds with WITH_BEAGLE.
 */
interface Screen
