package qa.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One quiz question with its right and its wrong answer; id is the level the question belongs to. */
@Entity(tableName = "question_answer")
data class QuestionAnswer(
    @PrimaryKey
    val id: Int,
    val question: String,
    val answerCorrect: String,
    val answerIncorrect: String
)
