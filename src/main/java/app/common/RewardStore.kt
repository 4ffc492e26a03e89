/*
 * Holds a LanguageApi as its data source and has no other state or behaviour.
 */
package app.common

import app.language.api.LanguageApi

class RewardStore(
	val dataSource: LanguageApi,
)
