/*
 * Reads and writes day tasks through Room. The queries return Flows that emit again whenever the
 * table changes, and the writes are suspend functions. markProgressCompleted sets current to total
 * for every matching task, whatever its value was: a total of 3 with a current of 1 becomes 3.
 */
package app.dayplan.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface NoviceAwardDayTaskDao {

    /** The tasks of a plan, by day. */
    @Query("SELECT * FROM ${NoviceAwardDayTask.TABLE} WHERE dayMode = :dayMode ORDER BY day, id")
    fun queryByDayMode(dayMode: Int): Flow<List<NoviceAwardDayTask>>

    /** The rewards of a plan's claimed tasks, added up (null while none is claimed). */
    @Query("SELECT SUM(taskReward) FROM ${NoviceAwardDayTask.TABLE} WHERE dayMode = :dayMode AND claimed = 1")
    fun observeCompletedRewardByDayMode(dayMode: Int): Flow<Int?>

    /**
     * Matches the row by its primary key id and rewrites all of its columns; an entry whose id is
     * absent changes nothing.
     */
    @Update
    suspend fun updateEntry(entry: NoviceAwardDayTask)

    /** Fills the progress of a plan's tasks of the given type. */
    @Query("UPDATE ${NoviceAwardDayTask.TABLE} SET taskProgressCurrent = taskProgressTotal WHERE dayMode = :dayMode AND taskType = :taskType")
    suspend fun markProgressCompleted(dayMode: Int, taskType: Int)
}
