package ads.coin.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locationsearch.LocationSearchDialog
import app.remoteconfig.BaseBindingFragment
import app.text.ObfuscatedStrings
import IxsaNix.MenuBinding

class MenuFragment2 : BaseBindingFragment<MenuBinding>() {
    override fun getScreenName(): String {
        return ObfuscatedStrings.decode(
            "",
            ""
        )
    }

    override fun initViews() {
        binding.searchEntry.setOnClickListener {
            openTargetOnClick(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MenuBinding {
        return MenuBinding.inflate(inflater, container, false)
    }

    fun openTargetOnClick(clickedView: View) {
        val intent = Intent(requireActivity(), LocationSearchDialog::class.java)
        startActivity(intent)
    }
}
