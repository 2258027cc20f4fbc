package app.reward2

import databinding.RewardHomeBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingFactory(private val activity: AppCompatActivity) : () -> ViewBinding {
    public override fun invoke(): ViewBinding {
        return RewardHomeBinding.inflate(activity.getLayoutInflater())
    }
}
