package app.chat

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ui.DialogHelper
import sound.AudioPlayer
import app.chat.databinding.ActivityListBinding
import app.dialog.RewardListener
import app.remoteconfig.BaseActivity
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import app.util2.WindowUtils as StatusBarHelper
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R

class ListActivity : BaseActivity(), MessageListener, RewardListener {

    override val viewModel by viewModels<UploadTest>()

    override val binding by lazy { ActivityListBinding.inflate(layoutInflater) }
    override fun getPageName(): String
        = ObfuscatedStrings.decode("", "")

    private var position = 0
    private var messageId = 0
    private val adapter by lazy {
        GroupRpAdapter(
            this,
            intent.getIntExtra(
                ObfuscatedStrings.decode("", ""),
                0
            ),
            this
        )
    }
    private val layout by lazy { LinearLayoutManager(this) }
    private val helper by lazy { AudioPlayer() }

    override fun initView() {

        val layoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0)
        binding.backButton.setOnClickListener { finish() }

        title = intent.getStringExtra(
            ObfuscatedStrings.decode("", "")
        )
        binding.titleText.text = title

        layout.stackFromEnd = true
        binding.recyclerView.layoutManager = layout
        binding.recyclerView.adapter = adapter

        this.lifecycleScope.launchWhenCreated {
            viewModel.groupListFlow.collect {
                if (it != null) {
                    adapter.setItems(it, false)
                    layout.scrollToPosition(adapter.getItemCount() - 1)
                }
            }
        }
        this.lifecycleScope.launchWhenCreated {
            viewModel.messageFlow.collect {
                if (it != null) {
                    adapter.addItem(it)
                    if (!layout.isSmoothScrolling) {
                        layout.scrollToPosition(adapter.getItemCount() - 1)
                    }
                }

            }
        }
        this.lifecycleScope.launchWhenCreated {
            viewModel.scrollFlow.collect {
                if (it != null) {
                    adapter.setItemType(it.first, it.second)
                    layout.scrollToPosition(it.first)
                }
            }
        }

        val groupId = intent.getIntExtra(
            ObfuscatedStrings.decode("", ""),
            0
        )
        viewModel.loadMessages(groupId, title.toString())
        helper.play(R.raw.enter_sound, 0)
    }

    override fun onMessageClicked(
        messageId: Int,
        position: Int) {
        EventTracker.trackEventFour(
            ObfuscatedStrings.decode("", "")
        )

        val dialog = DialogUtils.getRewardDialog(
            ObfuscatedStrings.decode("", "")
        )
        dialog.setRewardListener(this)

        DialogHelper.showDialog(
            "",
            "",
            supportFragmentManager,
            "",
            "",
            dialog,
            supportFragmentManager
        )
        // Remembered until the reward callback arrives
        this.messageId = messageId
        this.position = position
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.release()
    }

    override fun onPause() {
        super.onPause()
        helper.pause()
    }

    override fun onRestart() {
        super.onRestart()
        helper.play(R.raw.restart_sound, 0)
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(this, true)
        helper.resume()
    }

    companion object Launcher {
        // The form the chat list opens a group in: the name, the icon and the group's place in the list.
        val launcher: Launcher
            get() = this

        fun open(itemName: String, imageRes: Int, itemId: Int, context: Context) {
            start(itemName, imageRes, itemId, context)
        }

        fun start(title: String, titleRes: Int, groupType: Int, context: Context) {
            val intent = Intent(context, ListActivity::class.java)
            intent.putExtra(
                ObfuscatedStrings.decode("", ""),
                title
            )
            intent.putExtra(
                ObfuscatedStrings.decode("", ""),
                titleRes
            )
            intent.putExtra(
                ObfuscatedStrings.decode("", ""),
                groupType
            )
            context.startActivity(intent)
        }
    }

    override fun onReward() {
        viewModel.claimReward(messageId, position)
        messageId = 0
        position = 0
    }
}
