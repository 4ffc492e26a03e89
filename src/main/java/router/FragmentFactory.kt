package router

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.Creator

/**
 * A screen factory: builds the screen's fragment through the activity's FragmentFactory.
 */
typealias FragmentFactory = Creator<androidx.fragment.app.FragmentFactory, Fragment>
