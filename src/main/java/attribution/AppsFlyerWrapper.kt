package attribution

/**
 * Stand-in for the AppsFlyer attribution SDK wrapper: this build reports no installs or events.
 */
class AppsFlyerWrapper
