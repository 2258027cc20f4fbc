package crossword.store

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WordDao {

    @Query("SELECT word FROM word_bank WHERE id=:id")
    fun findWordById(id: Int): List<String>

    // The name the view model looks a word up by
    @Query("SELECT word FROM word_bank WHERE id=:id")
    fun findWords(id: Int): List<String>

}
