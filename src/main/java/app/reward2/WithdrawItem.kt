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
        val isNovice: Boolean,
        @ColumnInfo(name = "huge")
        val isHuge: Boolean,
        @ColumnInfo(name = "mirage")
        val isMirage: Boolean,
        @ColumnInfo(name = "fake_novice")
        val isFakeNovice: Boolean,
)
