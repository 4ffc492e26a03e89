package adapter

import itemkey.ItemKeyProvider
import n30.d_2
import o30.b_2

/**
 * Each call builds a new d_2 with its own ItemKeyProvider.
 */
object AdapterDelegateFactory : () -> d_2<Any> {
    override fun invoke(): d_2<Any> {
        val itemKeyProvider = ItemKeyProvider()
        val delegates = arrayOf(
            b_2(ResultDelegateRegistrar, ParentViewInflater5, ResultItemInflater, VocabItemMatcher()),
        )
        return d_2(itemKeyProvider, *delegates)

    }

}
