package ads.coin.dialog

import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder
import androidx.viewbinding.ViewBinding
import neo.android.ctscroge.tjb.R

object PageMapper {

    fun getPageType(functionName: String): TabBadgeType {
        return TabBadgeType.NORMAL
    }

    fun getTitleRes(functionName: String): Int {
        return when (functionName) {
            StringDecoder.decode("", "") -> R.string.stringItem033
            StringDecoder.decode("", "") -> R.string.stringItem040
            StringDecoder.decode("", "") -> R.string.stringItem048
            StringDecoder.decode("", "") -> R.string.stringItem046
            else -> 0
        }
    }
    fun getIconRes(functionName: String): Int {
        return when (functionName) {
            StringDecoder.decode("", "") -> R.drawable.drawableItem076
            StringDecoder.decode("", "") -> R.drawable.drawableItem078
            StringDecoder.decode("", "") -> R.drawable.drawableItem082
            StringDecoder.decode("", "") -> R.drawable.drawableItem080
            else -> 0
        }
    }

    fun getBannerRes(functionName: String): Int {
        return when (functionName) {
            StringDecoder.decode("", "") -> R.drawable.drawableItem077
            StringDecoder.decode("", "") -> R.drawable.drawableItem079
            StringDecoder.decode("", "") -> R.drawable.drawableItem083
            StringDecoder.decode("", "") -> R.drawable.drawableItem081
            else -> 0
        }
    }

    fun buildPages(functionCodeList: List<String>): List<TabItem> {
        return functionCodeList.map {
            TabItem(
                key = it,
                titleRes = getTitleRes(it),
                iconRes = getIconRes(it),
                bannerRes = getBannerRes(it),
                buildPage(it),
                type = getPageType(it),
            )
        }
    }

    fun buildPage(functionName: String): BaseBindingFragment<out ViewBinding> {
        return when (functionName) {
            StringDecoder.decode("", "") -> DefaultPageFragment()
            StringDecoder.decode("", "") -> SecondPageFragment()
            StringDecoder.decode("", "") -> ThirdPageFragment()
            StringDecoder.decode("", "") -> FourthPageFragment()
            else -> DefaultPageFragment()
        }
    }
}
