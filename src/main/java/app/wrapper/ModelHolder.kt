/*
 * Holds a single StandDependencies instance, exposed read-only as repo.
 */
package app.wrapper

import standdeps.StandDependencies

class ModelHolder(
  val repo: StandDependencies
)
