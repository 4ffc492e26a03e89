/*
 * Non-public-API visibility that ranks above Restricted and Internal only, normalizes to
 * Protected, and displays as public with a package marker.
 */
package app.visibility

import visibilities.ItemBinding
import visibilities.Visibility

// Java package-private visibility.
internal object PackageVisibility : Visibility(name = "package", isPublicAPI = false) {

  override val normalized: Visibility get() = ItemBinding.Protected

  override fun compare(visibility: Visibility) = when {
    this === visibility -> 0
    visibility === ItemBinding.Restricted || visibility === ItemBinding.Internal -> 1
    else -> -1
  }

  override val displayName: String get() = "public/*package*/"
}
