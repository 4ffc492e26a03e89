/*
 * Stateless factory returning a LayoutInflater taken from the parent ViewGroup's context.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup

class ParentBindingFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        val binding = LayoutInflater.from(parent.context)
        return binding
    }
}
