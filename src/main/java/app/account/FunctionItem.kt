package app.account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One entry of the account screen's menu: its title, its icon and the code its click hands on. */
class FunctionItem(@StringRes val title: Int, @DrawableRes val iconRes: Int, val functionCode: Int)
