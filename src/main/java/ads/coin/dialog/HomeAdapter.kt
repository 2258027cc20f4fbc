/*
 * Fills list rows from HomeItem values: createBinding inflates a row layout, then bindItem fills
 * it from one item. bindItem passes the icon string to an image loader and sets the title and
 * content text. A tap on the row reports that item to the adapter's listener.
 */
package ads.coin.dialog

import app.remoteconfig.BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.PageViewModel
import coil.Coil as ImageLoaderProvider
import imagerequest.ImageRequest as LoadRequest

class HomeAdapter(context: Context) : BaseListAdapter<HomeItem, PageViewModel>(context) {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): PageViewModel {
        // Passing false leaves attaching the row to the parent for the list to do.
        return PageViewModel.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun bindItem(
        viewBinding: PageViewModel,
        data: HomeItem
    ) {
        // Queue an asynchronous load of the icon into the image view
        val view = viewBinding.icon
        val imageLoader = ImageLoaderProvider.imageLoader(view.context)
        val builder = LoadRequest.ImageRequestBuilder(view.context)
        builder.data = data.homeIcon
        imageLoader.enqueue(builder.target(view).build())
        viewBinding.title.text = data.homeTitle
        viewBinding.content.text = data.homeContent
        viewBinding.root.setOnClickListener {
            // Taps do nothing while no listener is set.
            this.listener?.onResult(data)
        }
    }
}
