package app.training.ui

/**
 * Chooses which result message BrilaZoDialog shows under the bar.
 */
enum class BrilaZoType { MUTED, LEARNED, DROPPED }
