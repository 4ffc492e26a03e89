package wordset.sorting

import com.example.englishapp.model.data.words.Word

/** Words by level, easiest first; words without a level come first. */
class WordsByLevelComparator : Comparator<Word> {
    override fun compare(first: Word, second: Word): Int = compareValues(first.level, second.level)
}
