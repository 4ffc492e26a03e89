package app.duration

/**
 * Read by Duration's init to force this file class to load.
 */
@JvmField
val marker: Int = 0

// Per-thread slots, allocated once when this file class loads.
private val slots = Array(4) { ThreadLocal<Any>() }
