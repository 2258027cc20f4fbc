package app.home

import app.account.DialogView
import app.account.UserManager
import app.ad.AdEvent
import app.ads.error.BaseError
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.manager.AdTrackerFacade
import android.animation.ValueAnimator
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.proto.GetUinfo
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.BaseActivity
import app.remoteconfig.BaseBindingFragment
import app.ads.bidding.TaskCoordinator
import channel.ChannelManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import databinding.UserCenterBinding
import app.dialog.AnimationValues
import app.dialog.SliderDialogFragment
import device.info.getScreenWidth
import eventbus.EventBus
import eventbus.ServiceLocator
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import app.permission.FormatUtils
import app.permission.ToastUtils as ClipboardHelper
import kotlinx.coroutines.Dispatchers
import app.loading.RawAnimationDialog
import app.model2.ErrorInfo
import app.model2.WeChatLoginHelper
import app.util2.WindowUtils
import app.ads.network.AdShowState
import app.ads.network.DeviceInfo
import app.text.StringDecoder
import app.tracking.EventTracker
import app.random.Wallet
import app.random.log
import app.reward2.WalletManager

class UserCenterFragment : BaseBindingFragment<UserCenterBinding>(), AdStateListener, AdEventListener,
    DialogView {

    private var dialogFragment: RawAnimationDialog? = null
    private var adSlotId: Int? = null
    private var slotKey = StringDecoder.decode("", "")

    companion object {
        @JvmStatic
        fun newInstance() = UserCenterFragment()
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): UserCenterBinding {
        return UserCenterBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        AdSlotManager.getInstance().preloadAds(2000)
        val params = binding.avatarView.layoutParams as ConstraintLayout.LayoutParams
        val statusBarHeight = WindowUtils.getStatusBarHeight(requireContext())
        params.setMargins(0, statusBarHeight, 0, 0)
        slotKey = arguments?.getString(StringDecoder.decode("", "")) ?:StringDecoder.decode("", "")

        binding.nameView.text = Wallet.token
        binding.tokenView.text = Wallet.token
        binding.countView.text = String.format(StringDecoder.decode("", ""), Wallet.level.toString())

        binding.loginButton.setOnClickListener { onLoginClick(it) }

        // 监听用户信息更新
        lifecycleScope.launchWhenCreated {
            UserManager.userInfoSharedFlow.collect {resp ->
                if (resp != null) {
                    updateUserInfo(resp)
                }
            }

        }
        binding.refreshButton.setOnClickListener { onRefreshBalanceClick(it) }
        binding.rateButton.setOnClickListener { onRateClick(it) }

        Coil.imageLoader(binding.avatarView.context).enqueue(ImageRequest.Builder(binding.avatarView.context)
            .data(Wallet.userId)
            .target(binding.avatarView)
            .transformations(CircleCropTransformation())
            .crossfade(true)
            .build())
        binding.agreementView.text = buildAgreementText()
        setupUnderlineTitle()
        binding.withdrawRecordButton.setOnClickListener { onWithdrawRecordClick(it) }

        // 监听总金额变化
        lifecycleScope.launchWhenCreated {
            WalletManager.amountFlow.collect {amount ->
                if (binding.balanceView.text.isEmpty()) {
                    val num = amount / TaskCoordinator.localTaskManager.getCount()
                    binding.balanceView.text = num.toString()
                } else {
                    val textView = binding.balanceView
                    val animator = ValueAnimator.ofFloat(textView.text.toString().toFloat(), AnimationValues.toTargetValue(TaskCoordinator, amount)).setDuration(400L)
                    val formatHead = StringDecoder.decode("", "")
                    val formatMiddle = StringDecoder.decode("", "")
                    val formatTail = "f"
                    val pattern = formatHead + formatMiddle + formatTail
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener { textView.text = String.format(pattern, it.animatedValue) }

                    animator.start()
                }
            }
        }
        binding.balanceView.text = FormatUtils.formatPercent(Wallet.getMoney())

        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            ErrorInfo::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { errorInfo: ErrorInfo ->
            val baseActivity = requireActivity() as BaseActivity
            WeChatLoginHelper.handleLoginResponse(baseActivity, errorInfo, object :
                DialogView {
                override fun getCloseButton() {
                    EventTracker.reportEvent(StringDecoder.decode("", ""))
                    loadRewardAd()
                }

                override fun getConfirmButton() {
                }
                override fun getTitleView() {
                }
                override fun getMessageView() {
                }
            })
        }
    }

    private fun collectDeviceInfo() {
        val firstLabel = StringDecoder.decode("", "")
        val channel = ChannelManager.getChannel()
        val secondLabel = StringDecoder.decode("", "")
        AdTrackerFacade.getConfig().refresh()
        val timestamp = AdShowState.getTimestamp()
        val thirdLabel = StringDecoder.decode("", "")
        AdTrackerFacade.getConfig().sync()
        val details = firstLabel + channel + secondLabel + timestamp + thirdLabel + DeviceInfo.getInfo()
        log(StringDecoder.decode("", "") + details)
    }

    private fun buildAgreementText(): SpannableString {
        val resources = requireContext().getResources()
        val fullText = StringDecoder.decode("", "")
        val highlightText = StringDecoder.decode("", "")

        val spannable = SpannableString(fullText)
        spannable.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(resources, com.app.mobile.ui.core.R.color.agreement_highlight, requireContext().getTheme())),
                fullText.indexOf(highlightText),
                fullText.indexOf(highlightText) + highlightText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    private fun requireLoginThen(yesLogin: () -> Unit) {
        val isLogin = UserManager.isLoggedIn()
        EventTracker.trackEvent(StringDecoder.decode("", ""), params = mapOf(StringDecoder.decode("", "") to isLogin))
        if (isLogin) {
            yesLogin()
        }else {
            val baseActivity = requireActivity() as BaseActivity
            WeChatLoginHelper.sendLoginRequest(baseActivity)
            EventTracker.reportEvent(StringDecoder.decode("", ""))
        }

    }

    private fun dismissDialog() {
        if (dialogFragment?.isAdded == true) {
            dialogFragment?.dismissAllowingStateLoss()
        }
    }

    private fun updateUserInfo(userInfo: GetUinfo.GetUserInfoResp?) {
        userInfo?.let {
            if (it.avatar.isNotEmpty()) {
                Wallet.userId = it.avatar
                Coil.imageLoader(binding.avatarView.context).enqueue(
                        ImageRequest.Builder(binding.avatarView.context)
                                .data(Wallet.userId)
                                .target(binding.avatarView)
                                .transformations(CircleCropTransformation())
                                .crossfade(true)
                                .build()
                )
            }
            if (it.nickname.isNotEmpty()) {
                Wallet.token = it.nickname
                binding.nameView.text = Wallet.token
                binding.tokenView.text = Wallet.token
            }
        }
    }

    /**
     * 请求广告
     */
    private fun showRewardAd() {
        setHintText(StringDecoder.decode("", ""))
        AdSlotManager.getInstance().requestAds(2000, listener = this, scope = lifecycleScope)
    }

    /**
     * 请求广告，不显示提示
     */
    private fun loadRewardAd() {
        AdSlotManager.getInstance().requestAds(2000, listener = this, scope = lifecycleScope)
    }

    private fun showDialog() {
        if (dialogFragment == null) {
            dialogFragment = RawAnimationDialog()
        }
        if(dialogFragment?.isAdded == true) {
            dialogFragment?.dismissAllowingStateLoss()
        }
        dialogFragment?.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    private fun showRecordDialog() {
        CloseButtonDialogFragment().show(childFragmentManager, StringDecoder.decode("", ""))
    }

    fun openActionPage() {
        val intent = Intent()
        intent.action = requireActivity().packageName + StringDecoder.decode("", "")
        startActivity(intent)
    }

    private fun setupUnderlineTitle() {
        val originalText = requireContext().resources.getString(com.app.mobile.ui.core.R.string.withdraw_record)
        val spannableString = SpannableString(originalText)
        spannableString.setSpan(UnderlineSpan(), 0, originalText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.withdrawRecordButton.text = spannableString
    }

    private fun submitWithdraw() {
        if (binding.amountInput.text != null) {
            if (TextUtils.isEmpty(binding.amountInput.text)) {
                ClipboardHelper.showMessage(StringDecoder.decode("", ""))
                return
            }
            if (Wallet.hasEnoughMoney()) {
                if (Wallet.level < 17) {
                    ClipboardHelper.showMessage(StringDecoder.decode("", ""))
                }
            } else {
                ClipboardHelper.showMessage(StringDecoder.decode("", ""))
            }
            val sliderDialog = SliderDialogFragment.newInstance()
            sliderDialog.setOnPassListener {
                showRewardAd()
            }
            sliderDialog.show(childFragmentManager, StringDecoder.decode("", ""))
        }
    }


    fun onLoginClick(view: View) {
        requireLoginThen {
            submitWithdraw()
        }
    }

    private fun onRefreshBalanceClick(view: View) {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        if ((WalletManager.amountFlow.value).toInt() == 0) {
            ClipboardHelper.showMessage(StringDecoder.decode("", ""))
            return
        }
        binding.amountInput.setText(FormatUtils.formatPercent(Wallet.getMoney()))
    }

    private fun onRateClick(view: View) {
        openActionPage()
    }

    private fun onWithdrawRecordClick(view: View) {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        showRecordDialog()
    }


    override fun onResume() {
        super.onResume()
        binding.balanceView.text = FormatUtils.formatPercent(Wallet.getMoney())
    }

    override fun getCloseButton() {
    }

    override fun getConfirmButton() {
    }

    override fun onAdShown() {
    }

    override fun onAdFailed(adError: BaseError) {
        ClipboardHelper.showMessage(StringDecoder.decode("", ""))
        callHostExpand()
    }

    override fun getTitleView() {
    }

    override fun onAdClicked() {
        val screenWidth = getScreenWidth(requireActivity())
        val adHeight = resources.getDimension(com.app.mobile.ui.core.R.dimen.ad_banner_height).toInt()
        AdSlotManager.getInstance().requestAdsForSlot(1040, screenWidth, adHeight)
        val rand = (1..5).random()
        when(rand) {
            1 -> adSlotId = 1030
            5 -> adSlotId = 1020
        }
        val id = adSlotId
        if (id != null) {
            AdSlotManager.getInstance().requestAds(id)
        }
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        callHostExpand()
        adFlyweight.show(requireActivity(), binding.scrollView, this)
    }

    override fun onAdFailed() {
        ClipboardHelper.showMessage(StringDecoder.decode("", ""))
        callHostExpand()
    }

    override fun getMessageView() {
    }

    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        setHintText(StringDecoder.decode("", ""))
        TaskCoordinator.submitAdEvent(slotKey, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
    }
}
