/*
 * Wraps a QuantumRepositoryImpl and exposes it only through the QuantumRepository type.
 */
package holder2

import iv.QuantumRepository
import iv.QuantumRepositoryImpl

class Holder(source: QuantumRepositoryImpl) {
    val source: QuantumRepository = source
}
