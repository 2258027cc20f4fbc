package app.reward2

import flipper.MessageAdapter
import flipper.MessageAdapterBase
import com.app.mobile.ui.core.R
import kotlinx.coroutines.flow.FlowCollector

class MessageFlowCollector(val activity: RewardHomeActivity) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        showMessages(value)
    }

    suspend fun showMessages(messages: List<String>) {
        val adapter: MessageAdapterBase<String> = MessageAdapter(activity)
        val msg1 = messages.map { it -> activity.getString(R.string.flipper_message, (10..30).random(), it) }
        adapter.setMessages(msg1)
        activity.binding.flipper.setAdapter(adapter)
        activity.binding.flipper.startFlipping()
    }
}
