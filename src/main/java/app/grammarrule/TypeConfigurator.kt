package app.grammarrule

import b70.e_2

/**
 * Passes the builder to e_2.b; given to f_2.a for the toolbar.
 */
object TypeConfigurator : (e_2) -> Unit {

    override fun invoke(builder: e_2) {
        e_2.b(builder)
    }
}
