/*
 * Holds the repository as a public field typed as its interface.
 */
package welnorex

import repository.QuantumRepository
import repository.QuantumRepositoryImpl

class WordApiHolder(api: QuantumRepositoryImpl) {
    @JvmField
    val api: QuantumRepository = api
}
