/*
 * Supplies a boolean when invoked, and null is an allowed answer.
 */
package profile2

interface BooleanProvider {
    operator fun invoke(): Boolean?
}
