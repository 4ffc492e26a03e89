package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import `in`.SelectScholarshipFragment
import app.scholarship3.SelectScholarshipArg
import router.FragmentFactory

class ScholarshipScreen(private val selected: Boolean, private val type: Int) : FragmentFactory {

    override fun create(it: y_2): Any {
        // selected and type receive openScholarship's needUpdate and from values, in that order.
        val arg = SelectScholarshipArg(selected, type)
        return SelectScholarshipFragment().apply {
            arguments = bundleOf("arg_select_scholarship" to arg)
        }
    }
}
