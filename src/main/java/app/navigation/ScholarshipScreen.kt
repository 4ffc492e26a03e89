/*
 * Opens SelectScholarshipFragment with a SelectScholarshipArg under "arg_select_scholarship". The
 * arg holds the selected flag and an entry point chosen by index.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import `in`.SelectScholarshipFragment
import app.scholarship3.ScholarshipRoutes
import app.scholarship3.SelectScholarshipArg
import router.FragmentFactory

class ScholarshipScreen(private val selected: Boolean, private val type: Int) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // type is a position in ScholarshipRoutes.From.entries, so 0 picks the first entry. A
        // negative or too large value throws IndexOutOfBoundsException.
        val arg = SelectScholarshipArg(selected, ScholarshipRoutes.From.entries[type])
        return SelectScholarshipFragment().apply {
            arguments = bundleOf("arg_select_scholarship" to arg)
        }
    }
}
