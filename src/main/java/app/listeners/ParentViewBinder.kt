/*
 * Singleton supplying the LayoutInflater for the parent's context; QuestionDelegateFactory passes
 * it as the delegate's inflater.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewBinder : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        val inflater = LayoutInflater.from(parent.context)
        return inflater
    }
}
