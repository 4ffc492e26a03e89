package lstar2

/**
 * Where the LSTAR explainer was opened from; [raw] is the value sent to analytics.
 */
enum class LstarFrom(val raw: String) {
    Reward("reward"),
    Paywall("paywall"),
}
