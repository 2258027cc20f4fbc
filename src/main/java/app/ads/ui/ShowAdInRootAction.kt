package app.ads.ui

import ad.flyweight.AdFlyweight2
import android.view.ViewGroup

class ShowAdInRootAction(
    private val adFlyweight: AdFlyweight2,
    private val fragment: BaseBindingFragment<*>
) {
    fun run() {
        val activity = fragment.requireActivity()

        adFlyweight.show(
            activity,
            (BaseBindingFragment.getBinding(fragment).root as ViewGroup),
            null
        )
    }
}
