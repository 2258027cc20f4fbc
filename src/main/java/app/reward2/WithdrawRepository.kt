package app.reward2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.permission.AppContextHolder
import app.remoteconfig.RemoteConfigManager
import app.text.StringDecoder
import com.b.w.mobile.ui.core.wallet.WithdrawItemDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

object WithdrawRepository {

    private val callback = object : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            val owner: LifecycleOwner = ProcessLifecycleOwner.get()
            owner.lifecycleScope.launch {
                // Seed the new table with the configured amounts, or the defaults when none are configured.
                val values = RemoteConfigManager.instance.getLimits().amounts?.takeIf { it.isNotEmpty() } ?: listOf(5000, 10000)

                val items = ArrayList<WithdrawItem>(values.size)
                for (v in values) {
                    items.add(
                            WithdrawItem(
                                    id = 0,
                                    cash = v,
                                    cashVisible = v,
                                    flag = null,
                                    weight = 2,
                                    needViewCount = v / 10,
                                    novice = false,
                                    huge = true,
                                    pending = false,
                                    fakeNovice = false
                            )
                    )
                }
                items.forEach { dao.insertItem(it) }
            }
        }
    }

    private val databaseLazy = lazy {
        walletDatabaseBuilder(
                AppContextHolder.context!!,
                WithdrawItemDatabase::class.java,
                StringDecoder.decode("", "")
        ).addCallback(callback).build()
    }

    private val daoLazy = lazy {
        database.withdrawItemDao()
    }

    private val database: WithdrawItemDatabase by databaseLazy
    val dao: WithdrawItemDao by daoLazy

    // The accessor forms callers use
    @get:JvmName("instance")
    val instance: WithdrawRepository get() = this

    fun getInstance(): WithdrawRepository = this

    @JvmName("daoOf")
    fun getDao(): WithdrawItemDao = dao

    fun dao(): WithdrawItemDao = dao

    fun getFlow(): Flow<List<WithdrawItem>> = dao.getAllItems()

    fun progressFlow(): Flow<List<WithdrawItem>> = dao.getAllItems()

}
