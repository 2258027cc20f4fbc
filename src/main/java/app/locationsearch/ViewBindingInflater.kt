package app.locationsearch

import IxsaNix.LocationBinding

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 初始化器
 */
class ViewBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke() = LocationBinding.inflate(activity.layoutInflater)
}
