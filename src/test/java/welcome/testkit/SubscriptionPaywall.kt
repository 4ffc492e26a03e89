package welcome.testkit

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.rules.ExternalResource

/** The remote config's paywall_type "subs" (the subscription paywall) for each test, "" again after it (after the test's @After). */
class SubscriptionPaywall : ExternalResource() {
    override fun before() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("paywall_type" to "subs"))
    }

    override fun after() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("paywall_type" to ""))
    }
}
