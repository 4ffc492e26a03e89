/*
 * Implements StandAccess by holding a StandRepository as a read-only property.
 */
package app.data.stand

import stand.StandRepository

class StandDataSource(
  val standRepository: StandRepository
) : StandAccess
