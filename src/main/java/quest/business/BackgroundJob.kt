/*
 * A task that is started with no arguments and returns nothing.
 */
package quest.business

interface BackgroundJob {
    operator fun invoke()
}
