package app.reward2

import app.badge.BadgeSpec
import app.reward2.databinding.ViewBottomBadgeBinding

/**
 * Badge spec for bottom position.
 */
class BottomBadgeSpec : BadgeSpec {
    override fun getPriority() = 4
    override fun createView(inflater: android.view.LayoutInflater): android.view.View {
        return ViewBottomBadgeBinding.inflate(inflater).root
    }
    override fun getSize() = 32
    override fun getXOffset() = 0
    override fun getYOffset() = 30
}
