package app.reward2

import android.view.LayoutInflater
import android.view.View
import app.databinding.DialogRewardBinding
import app.layout.DialogLayout

class DialogLayoutConfig : DialogLayout {
    override fun createView(inflater: LayoutInflater): View = 
        DialogRewardBinding.inflate(inflater).layoutRoot
    
    override fun getColumnCount(): Int = 2
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = -30
    override fun getHeightDp(): Int = 32
}
