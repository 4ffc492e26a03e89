/*
 * Takes a QuantumRepositoryImpl but exposes it only through the QuantumRepository type.
 */
package wrapper

import repository.QuantumRepository
import repository.QuantumRepositoryImpl

class ItemWrapper(item: QuantumRepositoryImpl) {
    val item: QuantumRepository = item
}
