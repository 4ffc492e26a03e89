/*
 * Public-API visibility combining protected and package access; it normalizes to Protected and has
 * its own display name.
 */
package app.visibility

import visibilities.ItemBinding
import visibilities.Visibility

internal object ProtectedAndPackageVisibility : Visibility(name = "protected_and_package", isPublicAPI = true) {
  override fun compare(visibility: Visibility) = when {
    this == visibility -> 0
    // Against Private, compare returns null, so the two stay unordered. Restricted and Internal
    // rank below; any other visibility ranks above.
    visibility === ItemBinding.Private -> null // no relation
    visibility === ItemBinding.Restricted || visibility === ItemBinding.Internal -> 1
    else -> -1
  }

  override val normalized: Visibility
    get() = ItemBinding.Protected

  override val displayName: String get() = "protected/*protected and package*/"
}
