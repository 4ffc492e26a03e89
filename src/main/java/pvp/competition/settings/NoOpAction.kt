/*
 * Function object whose invocation does nothing and returns Unit.
 */
package pvp.competition.settings

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
