package crossword.store

import android.content.Context
import androidx.room.Room
import provider.ContextHolder as DatabaseHolder
import app.files.readAssetBytes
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
        val buffer = context.readAssetBytes(StringDecoder.decode("", ""))
        return ByteArrayInputStream(buffer)
    }

    fun init(context: Context) {
        val idiomDbBuilder = Room.databaseBuilder(context,
                IdiomDatabase::class.java, StringDecoder.decode("", ""))
                .createFromInputStream(this)
        idiomDao = idiomDbBuilder.build().idiomDao

        val wordDbBuilder = Room.databaseBuilder(context,
                WordDatabase::class.java, StringDecoder.decode("", ""))
                .createFromInputStream(this)
        wordDao = wordDbBuilder.build().wordDao
    }
}
