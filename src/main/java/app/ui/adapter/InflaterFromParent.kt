/*
 * Gets a LayoutInflater from the parent's context, so the inflated views use its theme.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object InflaterFromParent : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
