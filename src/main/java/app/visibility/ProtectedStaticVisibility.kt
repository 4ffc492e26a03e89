/*
 * Public-API protected static visibility that normalizes to Protected and inherits compare from
 * Visibility.
 */
package app.visibility

import visibilities.ItemBinding
import visibilities.Visibility

internal object ProtectedStaticVisibility : Visibility("protected_static", true) {
  override val displayName: String get() = "protected/*protected static*/"

  override val normalized: Visibility
    get() = ItemBinding.Protected
}
