/*
 * Holds the repository as a getter-free field of interface type.
 */
package welnorex

import repository.QuantumRepository
import repository.QuantumRepositoryImpl

class WordApiHolderE(api: QuantumRepositoryImpl) {
    @JvmField
    val api: QuantumRepository = api
}
