package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MessageItemBinding
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseListAdapter
import com.b.w.mobile.ui.gchat.R
import DiD754iiii8.C5374Cooooo_2
import Dc528cccD9c.C192gg1gCgg_2

class GroupRpAdapter(context: Context, val iconRes: Int, val onChatRPClickListener: MessageListener) :
    BaseListAdapter<GroupMessage, MessageItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): MessageItemBinding {
        return MessageItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindData(viewBinding: MessageItemBinding, data: GroupMessage) {
        if (data.npcFace.isNullOrEmpty()) {
            viewBinding.npcFaceView.setImageResource(iconRes)
        } else {
            // Load the avatar into the view asynchronously
            val view = viewBinding.npcFaceView
            val imageLoader = C192gg1gCgg_2.C1ffCfff349(view.context)
            val builder = C5374Cooooo_2.C158yyyyyC_2(view.context)
            builder.C1ffCfff349_4 = data.npcFace
            imageLoader.C1ffCfff349(builder.DaaDa715a8a(view).C348k9kkCkk())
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
                val imageLoader = C192gg1gCgg_2.C1ffCfff349(view.context)
                val builder = C5374Cooooo_2.C158yyyyyC_2(view.context)
                builder.C1ffCfff349_4 = data.descUrl
                imageLoader.C1ffCfff349(builder.DaaDa715a8a(view).C348k9kkCkk())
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
