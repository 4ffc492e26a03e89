package welcome.result

import b70.e_2

/**
 * Stateless singleton passed as a configurer; it only forwards the builder to e_2.b.
 */
object TypeConfigurer : (e_2) -> Unit {
    override fun invoke(builder: e_2) {
        e_2.b(builder)
    }
}
