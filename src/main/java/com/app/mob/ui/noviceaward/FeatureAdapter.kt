package com.app.mob.ui.noviceaward

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.tracking.AwardItem as FeatureItem
import app.remoteconfig.BaseListAdapter
import com.app.mobile.ui.core.R
import databinding.FeatureItemBinding

/**
 * 图标加文字的列表适配器
 */
class FeatureAdapter(context: Context) : BaseListAdapter<FeatureItem, FeatureItemBinding>(context) {
    init {
        addItems(
            listOf(
                FeatureItem(R.drawable.feature_icon_1, R.string.feature_text_1),
                FeatureItem(R.drawable.feature_icon_2, R.string.feature_text_2),
                FeatureItem(R.drawable.feature_icon_3, R.string.feature_text_3),
                FeatureItem(R.drawable.feature_icon_4, R.string.feature_text_4),
            ),
        )
    }

    override fun bindItem(
        viewBinding: FeatureItemBinding,
        data: FeatureItem,
    ) {
        viewBinding.iconView.setImageResource(data.iconRes)
        viewBinding.textView.setText(data.textRes)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
    ): FeatureItemBinding = FeatureItemBinding.inflate(LayoutInflater.from(context), parent, false)
}
