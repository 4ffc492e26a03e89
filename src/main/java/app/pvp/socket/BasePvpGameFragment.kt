package app.pvp.socket

import app.hilt.BaseFragment

/**
 * Base of the live PvP match: its view model comes from the app's view-model factory.
 */
abstract class BasePvpGameFragment : BaseFragment()
