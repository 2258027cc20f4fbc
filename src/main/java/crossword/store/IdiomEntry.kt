package crossword.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "idiom_bank")
data class IdiomEntry(
        @PrimaryKey(autoGenerate = true)
        val id: Int,
        @ColumnInfo(name = "first_word")
        val first: String,
        @ColumnInfo(name = "second_word")
        val second: String
) {
    // The names the view model reads the two idioms by
    val firstWord: String get() = first
    val secondWord: String get() = second
}
