package app.rewards

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.mobile.ui.core.R
import device.info.getScreenWidth

class GridSpacingDecoration(
    val context: Context,
    val spanCount: Int,
    val bitmapResourceGetter: IndexedCounter
) : RecyclerView.ItemDecoration() {
    // Free horizontal space left between two neighbouring columns
    private val spacing: Float =
        ((getScreenWidth(context) - context.resources.getDimension(R.dimen.grid_edge_padding) - (context.resources.getDimension(
            R.dimen.grid_item_width
        ) * spanCount)) / (spanCount - 1))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val colIndex = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = (colIndex * spacing / spanCount).toInt()
        outRect.right = (spacing - (colIndex + 1) * spacing / spanCount).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        val paint = Paint()
        if (count > 0) {
            // Draws a connector bitmap in the gap after every child except the last one
            for (idx in 0 until count - 1) {
                val child = parent.getChildAt(idx)
                val startX = (child.right + -22).toFloat() + (spacing / 2)
                val startY = context.resources.getDimension(R.dimen.grid_edge_padding)
                val bmp = BitmapFactory.decodeResource(context.resources, bitmapResourceGetter.countAt(idx))
                c.drawBitmap(bmp, startX, startY, paint)
            }
        }
    }
}
