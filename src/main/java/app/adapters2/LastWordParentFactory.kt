/*
 * Returns a factory that builds a LayoutInflater from the parent view's context.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup

fun lastWordParentLayoutInflater(): (ViewGroup) -> LayoutInflater =
    { parent -> LayoutInflater.from(parent.context) }
