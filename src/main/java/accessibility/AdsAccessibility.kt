package accessibility

/**
 * Whether ads may be started and shown now.
 */
fun interface AdsAccessibility {
    operator fun invoke(): Boolean
}
