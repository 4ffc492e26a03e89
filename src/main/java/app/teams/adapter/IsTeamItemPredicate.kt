/*
 * Accepts an item exactly when it is a ContentModel; the list and position arguments are ignored.
 */
package app.teams.adapter

import model.ContentModel

val isTeamItemPredicate: (Any?, List<Any?>, Int) -> Boolean = { data, _, _ -> data is ContentModel }
