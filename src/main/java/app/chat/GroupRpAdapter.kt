package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MessageItemBinding
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseListAdapter
import com.b.w.mobile.ui.gchat.R
import coil.request.ImageRequest
import coil.Coil

class GroupRpAdapter(context: Context, val iconRes: Int, val onChatRPClickListener: MessageListener) :
    BaseListAdapter<GroupMessage, MessageItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): MessageItemBinding {
        return MessageItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: MessageItemBinding, data: GroupMessage) {
        if (data.npcFace.isNullOrEmpty()) {
            viewBinding.npcFaceView.setImageResource(iconRes)
        } else {
            // Load the avatar into the view asynchronously
            val view = viewBinding.npcFaceView
            val imageLoader = Coil.imageLoader(view.context)
            val builder = ImageRequest.Builder(view.context)
            builder.data(data.npcFace)
            imageLoader.enqueue(builder.target(view).build())
        }
        viewBinding.nameView.text = data.name
        viewBinding.rpIconView.setOnClickListener(null)
        when (data.type) {
            1 -> {
                viewBinding.descTextView.setVisible()
                viewBinding.rpIconView.setGone()
                viewBinding.descImageView.setGone()
                viewBinding.descTextView.text = data.descText
            }
            2 -> {
                viewBinding.descTextView.setGone()
                viewBinding.descImageView.setGone()
                viewBinding.rpIconView.setVisible()
                viewBinding.rpIconView.setImageResource(R.drawable.C483nCnnnn8)
                viewBinding.rpIconView.setOnClickListener { view ->
                    onChatRPClickListener.onMessageClicked(data.id!!, items.indexOf(data))
                }
            }
            6 -> {
                viewBinding.descTextView.setGone()
                viewBinding.rpIconView.setVisible()
                viewBinding.descImageView.setGone()
                viewBinding.rpIconView.setImageResource(R.drawable.C5374Cooooo)
            }
            3 -> {
                viewBinding.descTextView.setGone()
                viewBinding.rpIconView.setGone()
                viewBinding.descImageView.setVisible()
                // Load the description image into the view asynchronously
                val view = viewBinding.descImageView
                val imageLoader = Coil.imageLoader(view.context)
                val builder = ImageRequest.Builder(view.context)
                builder.data(data.descUrl)
                imageLoader.enqueue(builder.target(view).build())
            }
            else -> {
                viewBinding.descTextView.setGone()
                viewBinding.descImageView.setGone()
                viewBinding.rpIconView.setGone()
            }
        }
    }

    fun setItemType(position: Int, type: Int) {
        items[position].type = type
        notifyItemChanged(position)
    }
}
