/*
 * Holds a single StandDependencies instance, exposed as the read-only client property.
 */
package holder

import standdeps.StandDependencies

class ClientHolder(val client: StandDependencies)
