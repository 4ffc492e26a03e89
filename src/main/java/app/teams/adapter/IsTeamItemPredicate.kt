package app.teams.adapter

import model.ContentModel

/**
 * Only ContentModel entries are claimed by this delegate. The list and position arguments are
 * ignored.
 */
val isTeamItemPredicate: Function3<Any?, MutableList<Any?>, Int, Boolean> = { data, _, _ -> data is ContentModel }
