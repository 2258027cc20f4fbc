package crossword.store

import androidx.room.Dao
import androidx.room.Query

@Dao
interface IdiomDao {

    @Query("SELECT * FROM idiom_bank WHERE id=:id")
    fun findById(id: Int): List<IdiomEntry>

}
