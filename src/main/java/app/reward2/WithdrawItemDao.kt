package app.reward2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface WithdrawItemDao {

    @Insert
    suspend fun insertItem(withdrawItem: WithdrawItem)

    @Update
    suspend fun updateItem(withdrawItem: WithdrawItem)

    @Delete
    suspend fun deleteItem(withdrawItem: WithdrawItem)

    @Query("SELECT * FROM withdraw_item_2")
    fun getAllItems(): Flow<List<WithdrawItem>>

    @Query("SELECT * FROM withdraw_item_2 WHERE flag=:flag")
    fun getItemsByFlag(flag: String): List<WithdrawItem>

    @Query("SELECT * FROM withdraw_item_2")
    fun getAll(): Flow<List<WithdrawItem>>

    @Query("SELECT * FROM withdraw_item_2")
    fun observeAll(): Flow<List<WithdrawItem>>

    @Query("SELECT * FROM withdraw_item_2 WHERE flag=:key")
    fun getItemsByKey(key: String): List<WithdrawItem>
}
