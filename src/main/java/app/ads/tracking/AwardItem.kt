package app.ads.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AwardItem(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int
)
