package extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/** Runs [onBack] on the system back while the fragment's view lives. */
fun Fragment.addOnBackPressedCallback(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
}
