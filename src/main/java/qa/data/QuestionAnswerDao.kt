/*
 * id is the primary key, so the returned list holds at most one question.
 */
package qa.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface QuestionAnswerDao {

    /** The question of the given level (none past the last level). */
    @Query("SELECT * FROM question_answer WHERE id = :level")
    fun loadQuestions(level: Int): List<QuestionAnswer>
}
