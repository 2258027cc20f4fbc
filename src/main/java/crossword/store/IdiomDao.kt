package crossword.store

import androidx.room.Dao
import androidx.room.Query

@Dao
interface IdiomDao {

    @Query("SELECT * FROM idiom_bank WHERE id=:id")
    fun findById(id: Int): List<IdiomEntry>

    // The idioms of a level, whose index is the row id
    @Query("SELECT * FROM idiom_bank WHERE id=:index")
    fun findByIndex(index: Int): List<IdiomEntry>

}
