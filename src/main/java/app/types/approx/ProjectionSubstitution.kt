/*
 * Substitutes only captured type constructors and returns null for any other constructor. A
 * captured star projection becomes an out-projection of its type, while any other captured
 * projection is returned as it is.
 */
package app.types.approx

import captured.CapturedTypeConstructor
import types.TypeConstructorMarker
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.Variance

class ProjectionSubstitution : TypeSubstitution() {
    override fun substitute(key: TypeConstructorMarker): TypeProjection? {
        if (key !is CapturedTypeConstructor) {
            return null
        }

        val projection = key.projection()
        return if (projection.isStarProjection()) {
            TypeProjectionImpl(projection.type, Variance.OUT_VARIANCE)
        } else {
            projection
        }
    }
}
