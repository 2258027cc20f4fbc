/*
 * Fills the list with pages from the content loader until it holds at least FIRST_PAGE items, then
 * starts two feed ad loaders once, for positions 3 and 7, and hands each ad they deliver to the
 * adapter. The fragment is the listener for both content pages and ads. When its view is destroyed
 * it drops the content callback and destroys the ad loaders.
 */
package app.cymetix

import IxsaNix.HomePageBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.express.ExpressFeed
import app.ad.express.FeedAdLoader
import app.ad.express.FeedInteractionListener
import app.ad.express.FeedItemClickListener
import app.ad.express.FeedLoadListener
import app.nativead.feed.NativeAdLoader
import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder
import com.baidu.mobads.sdk.api.IBasicCPUData

/**
 * The content feed: the items of the Baidu content feed ([CpuAdLoader]) and, once its first page is in, the feed ads
 * of the Pangle and the AnyThink feed loaders put in among them at their positions.
 */
class ContentFeedFragment : BaseBindingFragment<HomePageBinding>(), FeedLoadListener<IBasicCPUData>,
    FeedItemClickListener, FeedInteractionListener {

    private val cpuAdLoader = CpuAdLoader()
    private val adapter = ContentFeedAdapter()
    private var adLoaders: List<FeedAdLoader> = emptyList()

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        cpuAdLoader.setFeedLoadCallback(this)
        // Starts the request chain that onSuccess continues.
        cpuAdLoader.requestAd(true)
    }

    override fun onSuccess(dataList: List<IBasicCPUData>) {
        adapter.addContent(dataList.map { CpuDataItem(it) })
        // The first page is filled by further requests until it holds FIRST_PAGE items
        if (adapter.contentCount < FIRST_PAGE) {
            cpuAdLoader.requestAd(true)
        } else if (adLoaders.isEmpty()) {
            // With pages of 6, the first success leaves 6, below 10, and asks again; the second
            // reaches 12 and lands here, and the isEmpty check keeps the loaders from being
            // created again. The package-qualified name picks a loader class other than the
            // imported FeedAdLoader, which serves only as the list's element type.
            adLoaders = listOf(
                app.ads.feed.FeedAdLoader(listOf(PANGLE_AD_POSITION), this, this),
                NativeAdLoader(listOf(ANYTHINK_AD_POSITION), this, this)
            )
            adLoaders.forEach { it.loadAd() }
        }
    }

    /**
     * An error asks for nothing further, so the filling chain stops at whatever count it had
     * reached.
     */
    override fun onError(errorCode: Int, message: String?) = Unit

    // A feed ad is ready for its position
    override fun onItemClick(adPosition: Int, expressFeed: ExpressFeed) = adapter.addAd(adPosition, expressFeed)

    override fun onAdExposed(expressFeed: ExpressFeed?) = Unit

    override fun onAdClicked(expressFeed: ExpressFeed?) = Unit

    override fun onDestroyView() {
        cpuAdLoader.setFeedLoadCallback(null)
        adLoaders.forEach { it.destroy() }
        super.onDestroyView()
    }

    private companion object {
        const val FIRST_PAGE = 10
        const val PANGLE_AD_POSITION = 3
        const val ANYTHINK_AD_POSITION = 7
    }
}
