package app.welcome

/**
 * Welcome rewards the server reports as reached after a training (BrilaZoWordSetResponse
 * "welcome_status"); the reward screens check for them.
 */
enum class WelcomeStatus {
    FirstLstar,
    SecondLstar,
    Lstar410,
    Lstar820,
}
