package motivation

/**
 * Source of the welcome flow's remote settings (the type WelcomeLanguageViewModel keeps its
 * RemoteMotivationRepository under).
 */
interface MotivationRepository
