/*
 * Declares two callbacks: a fragment's visibility change and a dismissal.
 */
package app.fragment.callback

import androidx.fragment.app.Fragment

interface FragmentCallback {
  fun onFragmentVisibilityChanged(fragment: Fragment, visible: Boolean)
  fun onDismiss()
}
