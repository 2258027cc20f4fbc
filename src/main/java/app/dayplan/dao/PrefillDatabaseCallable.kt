package app.dayplan.dao

import android.content.Context
import app.reward2.walletDatabaseBuilder
import app.permission.AppContextHolder
import app.text.ObfuscatedStrings
import channel.asset.AssetChannelReader
import com.b.w.mob.ui.noviceaward.db.NoviceAwardDayTaskDatabase
import provider.ContextHolder
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object PrefillDatabaseCallable : Callable<InputStream> {
    @JvmField
    val DB_NAME: String = ObfuscatedStrings.decode(
        "",
        ""
    )
    lateinit var sharedDatabase: NoviceAwardDayTaskDao

    // Supplies the prepackaged database contents read from the app's assets.
    override fun call(): InputStream {
        val inputStream = AssetChannelReader.readAssetBytes(
            ContextHolder.Companion.instance().requireContext(),
            ObfuscatedStrings.decode("", "")
        )
        return ByteArrayInputStream(inputStream)
    }

    fun initDatabase(context: Context) {
        val db = walletDatabaseBuilder(
            context,
            NoviceAwardDayTaskDatabase::class.java,
            DB_NAME
        ).prefillFrom(context, DB_NAME, this).build()
        sharedDatabase = db.dayTaskDao()
    }

    /** Opens the database unless it is open already (NoviceAwardManager's name for it). */
    fun initialize(context: Context) {
        if (!::sharedDatabase.isInitialized) {
            initDatabase(context)
        }
    }

    /** The shared DAO (callers know this object as dao.AppDatabase), the database opened first if it is not yet. */
    @JvmName("sharedDatabaseOpened")
    fun getSharedDatabase(): NoviceAwardDayTaskDao {
        initialize(AppContextHolder.context!!)
        return sharedDatabase
    }
}
