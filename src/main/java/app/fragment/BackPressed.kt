package app.fragment

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Handles Back while this fragment's view exists.
 */
fun Fragment.onBackPressed(action: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { action() }
}
