package app.host.startup

import app.hilt.BaseFragment
import org.letmespeak.R

/**
 * Base of the main host: inflates fragment_main_host.
 */
abstract class BaseMainFragment : BaseFragment(R.layout.fragment_main_host)
