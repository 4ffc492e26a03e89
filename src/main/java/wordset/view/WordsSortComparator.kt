package wordset.view

import com.example.englishapp.model.data.words.Word

// Words whose repeat count is zero come before the rest
class WordsSortComparator : Comparator<Word> {
    override fun compare(first: Word, second: Word): Int {
        // false sorts before true. Ties return 0, so a stable sort keeps their original order.
        return compareValues((first.repeatedCount == 0).not(), (second.repeatedCount == 0).not())
    }
}
