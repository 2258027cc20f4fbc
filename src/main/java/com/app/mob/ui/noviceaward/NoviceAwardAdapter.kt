package com.app.mob.ui.noviceaward

import app.remoteconfig.BaseListAdapter
import com.app.mobile.ui.core.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.tracking.NoviceAwardCallback
import databinding.DayGroupBinding
import app.dayplan.dao.NoviceAwardDayTask

class NoviceAwardAdapter(
    context: Context,
    private val currentDay: Int,
    private val dayTaskOption: NoviceAwardCallback
) : BaseListAdapter<Map.Entry<Int, List<NoviceAwardDayTask>>, DayGroupBinding>(context) {

    // 按分组位置缓存子适配器
    private val adapterCache by lazy { mutableMapOf<Int, NoviceAwardTaskAdapter>() }

    override fun createBinding(parent: ViewGroup, viewType: Int) = DayGroupBinding.inflate(
        LayoutInflater.from(context), parent, false
    )

    override fun bindItem(viewBinding: DayGroupBinding, data: Map.Entry<Int, List<NoviceAwardDayTask>>) {

        viewBinding.dayTitle.text =
            context.getString(R.string.day_title, data.key)
        viewBinding.lockMask.visibility =
            if (currentDay >= data.key) View.GONE else View.VISIBLE

        // 从缓存获取或创建子适配器
        if (adapterCache[items.indexOf(data)] == null) {
            adapterCache[items.indexOf(data)] = NoviceAwardTaskAdapter(
                context, currentDay, dayTaskOption
            )
        }
        adapterCache[items.indexOf(data)]?.setItems(data.value, true)
        viewBinding.taskList.adapter = adapterCache[items.indexOf(data)]
    }
}
