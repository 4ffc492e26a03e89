/*
 * One-argument String callback that ignores its argument and has no effect.
 */
package app.bugreport.ui

internal class NoOpStringConsumer : Function1<String, Unit> {
    override operator fun invoke(p1: String) {}
}
