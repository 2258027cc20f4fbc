package app.reward2

import app.badge.BadgeSpec
import app.reward2.databinding.ViewTopBadgeBinding

/**
 * Badge spec for top position.
 */
class TopBadgeSpec : BadgeSpec {
    override fun getPriority() = 2
    override fun createView(inflater: android.view.LayoutInflater): android.view.View {
        return ViewTopBadgeBinding.inflate(inflater).root
    }
    override fun getSize() = 32
    override fun getXOffset() = 0
    override fun getYOffset() = -30
}
