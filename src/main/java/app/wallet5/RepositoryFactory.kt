/*
 * A callable contract: invoking an instance directly returns an AccountAccessState without
 * suspending.
 */
package app.wallet5

interface RepositoryFactory {

    operator fun invoke(): AccountAccessState
}
