/*
 * Holds one StandDependencies instance, exposed as the read-only property data.
 */
package app.data

import standdeps.StandDependencies

class DataHolder(
    val data: StandDependencies
)
