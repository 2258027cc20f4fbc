package crossword.store

import android.content.Context
import app.reward2.walletDatabaseBuilder
import provider.ContextHolder as DatabaseHolder
import channel.asset.readAssetBytes
import app.text.StringDecoder
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object CrosswordDataSource : Callable<InputStream> {

    lateinit var wordDao: WordDao
    lateinit var idiomDao: IdiomDao

    // Supplies the prepackaged database content to Room for both databases
    override fun call(): InputStream {
        val context = DatabaseHolder.instance.requireContext
        val buffer = context.readAssetBytes(crosswordAssetName(StringDecoder.decode("", "")))
        return ByteArrayInputStream(buffer)
    }

    fun init(context: Context) {
        val idiomDbBuilder = walletDatabaseBuilder(context,
                IdiomDatabase::class.java, StringDecoder.decode("", ""))
                .addCallback(CrosswordAssetCallback(context, this))
        idiomDao = idiomDbBuilder.build().idiomDao

        val wordDbBuilder = walletDatabaseBuilder(context,
                WordDatabase::class.java, StringDecoder.decode("", ""))
                .addCallback(CrosswordAssetCallback(context, this))
        wordDao = wordDbBuilder.build().wordDao
    }
}
