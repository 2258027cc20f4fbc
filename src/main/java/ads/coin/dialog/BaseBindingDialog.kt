package ads.coin.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseBindingFragment
import databinding.BaseDialogBinding

/**
 * BaseBindingDialog：以 BaseDialogBinding 为视图绑定的抽象基类。
 */
abstract class BaseBindingDialog : BaseBindingFragment<BaseDialogBinding>() {

    /**
     * 膨胀视图绑定
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BaseDialogBinding {
        return BaseDialogBinding.inflate(inflater, container, false)
    }
}
