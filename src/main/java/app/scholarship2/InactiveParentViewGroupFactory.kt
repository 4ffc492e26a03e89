/*
 * Supplies a LayoutInflater built from the parent view group's context, so inflation uses that
 * context and its theme.
 */
package app.scholarship2

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InactiveParentViewGroupFactory : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
