// Stand-in for the Appodeal ad SDK (not served): one error of SDK start-up.
package com.appodeal.ads.initializing

class ApdInitializationError(message: String) : Exception(message)
