package app.music

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.MusicItemBinding
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.mob.ui.musictimer.MusicTimerActivity
import com.app.mobile.ui.core.R

class SongAdapter(context: Context) :
    BaseListAdapter<SongItem?, MusicItemBinding>(context) {

    override fun bindItem(viewBinding: MusicItemBinding, data: SongItem?) {
        viewBinding.image.load(data?.img1) {
            val radius = context.resources.getDimension(R.dimen.corner_radius)
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }
        viewBinding.titleView.text = data?.title
        viewBinding.timeView.text = data?.time
        viewBinding.container.setOnClickListener {
            val intent = Intent(context, MusicTimerActivity::class.java).apply {
                putExtra(
                    StringDecoder.decode("", ""),
                    data?.toJson().toString()
                )
            }
            context.startActivity(intent)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): MusicItemBinding {
        return MusicItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
