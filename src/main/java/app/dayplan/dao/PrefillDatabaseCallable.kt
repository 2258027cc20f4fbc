package app.dayplan.dao

import android.content.Context
import androidx.room.Room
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
        val db = Room.databaseBuilder(
            context,
            NoviceAwardDayTaskDatabase::class.java,
            DB_NAME
        ).createFromInputStream(this).build()
        sharedDatabase = db.dayTaskDao()
    }
}
