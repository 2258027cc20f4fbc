package app.reward2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "withdraw_item_2")
data class WithdrawItem(
        @PrimaryKey(autoGenerate = true)
        val id: Int,
        @ColumnInfo(name = "cash")
        val cash: Int,
        @ColumnInfo(name = "cash_visible")
        val cashVisible: Int,
        @ColumnInfo(name = "flag")
        val flag: String?,
        @ColumnInfo(name = "weight")
        val weight: Int,
        @ColumnInfo(name = "need_view_count")
        val needViewCount: Int,
        @ColumnInfo(name = "novice")
        val novice: Boolean,
        @ColumnInfo(name = "huge")
        val huge: Boolean,
        @ColumnInfo(name = "mirage")
        val pending: Boolean,
        @ColumnInfo(name = "fake_novice")
        val fakeNovice: Boolean,
)
