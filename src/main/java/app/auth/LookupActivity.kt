package app.auth

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityLookupBinding
import app.permission.AppContextHolder.appContext
import app.permission.setInvisible
import app.permission.setVisible
import app.remoteconfig.BaseActivity
import app.text.StringDecoder
import app.permission.ToastUtils
import app.util2.WindowUtils
import kotlinx.coroutines.launch

/**
 * Shared key passed with every encoded string in this file to StringDecoder.decode and
 * ToastUtils.log.
 */
private const val KEY = "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"

class LookupActivity : BaseActivity() {
    override val binding: ActivityLookupBinding by lazy {
        ActivityLookupBinding.inflate(layoutInflater)
    }

    override val viewModel: LoginViewModel by viewModels()

    override fun getPageName(): String {
        return StringDecoder.decode(
            "eVZVU2pTVBMHXHRUR1BPDEZK\n",
            KEY
        )
    }

    override fun initView() {
        WindowUtils.setImmersive(this, true)

        binding.closeButton.setOnClickListener { finish() }

        // Collects only while the lifecycleScope is alive, so collection stops when the activity
        // is destroyed.
        lifecycleScope.launch {
            viewModel.state.collect { response ->
                // Show the result panel only once the response carries data
                response?.data?.let { contact ->
                    setVisible(binding.resultLayout)
                    setVisible(binding.clearButton)

                    binding.phoneText.text = contact.phone
                    binding.cityText.text = contact.city
                    binding.cardTypeText.text = contact.cardType
                }
            }
        }

        binding.searchButton.setOnClickListener {
            val address = binding.searchInput.text.toString()

            // Empty input stops here with a message and never reaches the validator or the view
            // model.
            if (address.isEmpty()) {
                ToastUtils.log(
                    "16ad3paU0O7T05W214G0gL2c1tqD1c+P\n",
                    KEY,
                    appContext
                )
                return@setOnClickListener
            }

            // Only input accepted by InputValidator triggers sendVerificationCode; anything else
            // falls through to the error message below.
            if (InputValidator.isValid(address)) {
                viewModel.sendVerificationCode(address)
                return@setOnClickListener
            }

            ToastUtils.log(
                "2ZaP3oel0OTB0piU1JiXgqi31Ouy1PqP0b6O\n",
                KEY,
                appContext
            )
        }

        // Hides the panel and this button and empties the input; the old field values stay until
        // the next response overwrites them.
        binding.clearButton.setOnClickListener {
            setInvisible(binding.resultLayout)
            setInvisible(it)
            binding.searchInput.setText("")
        }
    }
}
