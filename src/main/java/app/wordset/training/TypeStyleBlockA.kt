/*
 * Forwards its argument to e_2.a and returns nothing.
 */
package app.wordset.training

object TypeStyleBlockA : (b70.e_2) -> Unit {

    override fun invoke(type: b70.e_2) {
        b70.e_2.a(type)
    }
}
