package crossword.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseListAdapter
import databinding.WordItemBinding

class WordListAdapter(context: Context) : BaseListAdapter<String, WordItemBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): WordItemBinding =
        WordItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(viewBinding: WordItemBinding, data: String) {
        viewBinding.wordText.text = data
        viewBinding.container.setOnClickListener { listener?.onResult(data) }
    }
}
