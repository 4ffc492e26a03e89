package orbit.syntax

/**
 * Receiver of a reducer: the state the new one is built from.
 */
class ReduceScope<S>(val state: S)
