/*
 * Gets a LayoutInflater from the context of the parent view group it is given.
 */
package app.teams.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

val parentInflaterFactory = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
