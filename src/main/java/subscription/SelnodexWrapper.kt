package subscription

/**
 * Stand-in for the Selnodex paywall SDK's start-up wrapper: the SDK is not in this build, so
 * there is nothing to configure at start.
 */
class SelnodexWrapper
