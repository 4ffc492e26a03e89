// Replaces StoreDefaults of store4 4.0.5 (Maven Central), whose jar calls Duration.hours(Int), an
// API that Kotlin 2.x's stdlib no longer has, so every StoreBuilder failed with NoSuchMethodError.
// Same members and values (24 h TTL, 100 entries), built with the current Duration API; this
// class comes first on the class path and the rest of store4 uses it unchanged.
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
object StoreDefaults {
    val cacheTTL: Duration = 24.hours

    val cacheSize: Long = 100

    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
