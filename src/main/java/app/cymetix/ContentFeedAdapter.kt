/*
 * Shows content items with feed ads placed at given indexes of the combined list. Content and ads
 * are kept apart, and each add rebuilds items from both through arrange and then refreshes the
 * whole list. Content rows show their 1-based number among content rows, and ad rows carry the
 * ad's own view.
 */
package app.cymetix

import IxsaNix.ContentFeedItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.express.ExpressFeed
import app.permission.setGone
import app.permission.setVisible
import com.app.mobile.ui.core.R

/**
 * The rows of the content feed: a content item shows its number in the feed, a feed ad shows its own view.
 */
class ContentFeedAdapter : RecyclerView.Adapter<ContentFeedAdapter.Holder>() {

    val items: MutableList<ExpressFeed> = mutableListOf()

    private val content: MutableList<ExpressFeed> = mutableListOf()

    // The feed ads by the position each was loaded for
    private val ads: MutableMap<Int, ExpressFeed> = sortedMapOf()

    val contentCount: Int
        get() = content.size

    fun addContent(content: List<ExpressFeed>) {
        this.content.addAll(content)
        arrange()
    }

    // An ad goes in at its position, or at the end while the feed is shorter
    fun addAd(position: Int, ad: ExpressFeed) {
        // A second ad for the same position replaces the earlier one.
        ads[position] = ad
        arrange()
    }

    /**
     * The sorted map yields ads by ascending position; with 10 content items and ads at 3 and 7,
     * items becomes 3 content, ad, 3 content, ad, then the last 4 content, 12 rows in all.
     */
    private fun arrange() {
        items.clear()
        val rest = content.iterator()
        for ((position, ad) in ads) {
            // items.size already counts the ads placed before, so positions are indexes in the
            // combined list.
            while (items.size < position && rest.hasNext()) {
                items.add(rest.next())
            }
            items.add(ad)
        }
        rest.forEachRemaining { items.add(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is CpuDataItem) TYPE_CONTENT else TYPE_AD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ContentFeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        // Holders are recycled, so a view left from an earlier ad binding is cleared first.
        binding.adContainer.removeAllViews()
        if (getItemViewType(position) == TYPE_CONTENT) {
            binding.adContainer.setGone()
            binding.title.setVisible()
            // Counts content rows up to and including this one: with an ad at index 3, position 4
            // gets number 4.
            val number = items.subList(0, position + 1).count { it is CpuDataItem }
            binding.title.text = binding.root.context.getString(R.string.content_feed_item, number)
        } else {
            binding.title.setGone()
            binding.adContainer.setVisible()
            // A view can have only one parent, so the ad view is detached from any earlier
            // container before being added; a null view leaves the container empty but visible.
            items[position].getView()?.let { adView ->
                (adView.parent as? ViewGroup)?.removeView(adView)
                binding.adContainer.addView(adView)
            }
        }
    }

    class Holder(val binding: ContentFeedItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_AD = 1
    }
}
