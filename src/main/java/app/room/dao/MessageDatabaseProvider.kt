package app.room.dao

import androidx.room.Room
import app.text.StringDecoder
import channel.asset.AssetChannelReader
import com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
import provider.ContextHolder
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object MessageDatabaseProvider : Callable<InputStream> {
    val database: GroupMessageDao by lazy {
        Room.databaseBuilder(
            ContextHolder.getInstance().requireContext(),
            MessageDatabase::class.java,
            messageDatabaseName(StringDecoder.decode("", ""))
        ).createFromInputStream(this).build().messageDao()
    }


    override fun call(): InputStream {
        return ByteArrayInputStream(
            AssetChannelReader.readAssetBytes(
                context = ContextHolder.getInstance().requireContext(),
                name = messageDatabaseName(StringDecoder.decode("", ""))
            )
        )
    }
}
