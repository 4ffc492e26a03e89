/*
 * Edits a snapshot of an Identity. The editor copies the identity's fields when it is built,
 * applyOperations rewrites only the user properties, and commit writes a new Identity to the
 * store. The store's original identity stays untouched until commit is called.
 */
package analytics.core

class IdentityEditor internal constructor(
    identity: Identity,
    private val store: IdentityStore,
) {
    private var userId: String?
    private val deviceId: String?
    private var userProperties: Map<String, Any?>

    /**
     * Updates this editor so its `userProperties` reflect the applied `operations` in sequence. A `$clearAll` operation empties userProperties at that point.
     */
    fun applyOperations(operations: LinkedHashMap<String, Map<String, Any>>): IdentityEditor {

        // Changes go into a new mutable copy, so the map shared with the source Identity is never
        // mutated.
        val updatedUserProperties = userProperties.toMutableMap()
        for (entry in operations.entries) {
            val operationName = entry.key
            val operationValues = entry.value
            // Operations run in map insertion order, so $clearAll only wipes what came before it,
            // and unknown names are ignored. Example: {$set:{a:1,b:2}, $clearAll:{}, $set:{c:3}}
            // ends as {c:3}.
            when (operationName) {
                "\$set" ->
                    updatedUserProperties.putAll(operationValues)

                "\$unset" ->
                    for (unsetEntry in operationValues.entries) {
                        // Only the keys of an $unset entry matter; its values are ignored.
                        updatedUserProperties.remove(unsetEntry.key)
                    }

                "\$clearAll" -> updatedUserProperties.clear()
            }
        }

        userProperties = updatedUserProperties

        return this
    }

    fun commit() {
        val updatedIdentity =
            Identity(deviceId = deviceId, userId = userId, userProperties = userProperties)
        // The store notifies its listeners only if this identity differs from the current one.
        store.setIdentity(updatedIdentity)
    }

    init {
        userId = identity.userId
        deviceId = identity.deviceId
        userProperties = identity.userProperties
    }
}
