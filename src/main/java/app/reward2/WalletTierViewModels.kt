/*
 * Keeps the wallet screens' state in StateFlows that the screens collect. WalletListViewModel
 * mirrors the tier table and sorts it again on each database emission. WithdrawViewModel receives
 * the wallet config through applyWalletConfig and puts a tier through three checks before it asks
 * WalletManager to withdraw. WithdrawalRecordViewModel sends a protobuf record request on each
 * load and publishes the parsed list. All coroutines run in viewModelScope and end when the
 * ViewModel is cleared.
 */
package app.reward2

import android.app.Application
import androidx.core.app.proto.Response
import androidx.core.app.proto.WithdrawalRecordOuterClass
import androidx.lifecycle.viewModelScope
import app.account.UserManager
import app.json.CommonParamsFactory
import app.json.RequestSigner
import app.remoteconfig.ClassReferences
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import http.HttpRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The tier grid of the cash-out home: the tiers stored in the database, lightest weight first. */
class WalletListViewModel(application: Application) : ResourceViewModel(application) {
    val items: MutableStateFlow<List<WithdrawItem>> = MutableStateFlow(emptyList())

    init {
        // Collection starts as soon as the ViewModel is built and lasts for its lifetime, so every
        // change to the table reaches the grid without any reload call.
        viewModelScope.launch {
            // sortedWith builds a new list and leaves the DAO's own list unsorted.
            WithdrawRepository.dao.getAllItems().collect { updateItems(it.sortedWith(ValueComparator()), true) }
        }
    }

    /** Shows [list] in the grid (the grid redraws on each new list, so [notify] asks for nothing more). */
    @Suppress("UNUSED_PARAMETER")
    fun updateItems(list: List<WithdrawItem>, notify: Boolean) {
        // A StateFlow skips a value equal to the current one, so an unchanged list emits nothing
        // to collectors.
        items.value = list
    }
}

/** The withdrawal ladder: the tiers of the wallet config and the checks a withdrawal of one passes. */
class WithdrawViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Null until applyWalletConfig runs, which lets a screen tell a config not yet received from
     * an empty one.
     */
    val walletItems: MutableStateFlow<List<CoinBalance?>?> = MutableStateFlow(null)

    /** The days the user has logged in, as the server counts them for the chosen tier. */
    val loginDays: MutableStateFlow<Int> = MutableStateFlow(0)

    fun applyWalletConfig(config: CoinRecord) {
        walletItems.value = config.list
    }

    /**
     * Withdraws [item] when the coins, the ads watched today and the login days reach what it needs; tells
     * [listener] why not otherwise, or that the request started and then how it ended.
     */
    fun withdraw(item: CoinBalance, listener: WalletItemErrorListener) {
        val task = item.additional
        // Set before any check, so even a refused tier shows its login days; a tier without
        // additional shows 0.
        loginDays.value = task?.loginDay ?: 0
        // The first failing check decides. With 300 coins, a tier of 500 coins is refused as
        // COIN_DISCONTENT even when its ads and login days also fall short. A tier whose
        // additional is null only goes through the coin check.
        when {
            WalletManager.amountFlow.value < item.coin ->
                listener.onWithdrawFailed(WithdrawResult.COIN_DISCONTENT, item)
            task != null && AdViewCounter.getAdCount() < task.remainCount ->
                listener.onWithdrawFailed(WithdrawResult.VIEW_COUNT_DISCONTENT, item)
            task != null && task.loginDay < task.needLoginDays ->
                listener.onWithdrawFailed(WithdrawResult.LOGIN_DAY_DISCONTENT, item)
            else -> {
                // The same callback first hears START_WITHDRAW and then the result WalletManager
                // reports; both carry the original CoinBalance, not the converted WithdrawItem.
                listener.onWithdrawFailed(WithdrawResult.START_WITHDRAW, item)
                WalletManager.requestWithdraw(item.toWalletItem(), object : WithdrawItemListener2 {
                    override fun onWithdrawResult(withdrawErrorCode: WithdrawResult, withdrawItemData: WithdrawItem) {
                        listener.onWithdrawFailed(withdrawErrorCode, item)
                    }
                })
            }
        }
    }
}

/** The withdrawal records the server keeps for the user, newest as the server orders them. */
class WithdrawalRecordViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Null until a load answers; then it holds the server's list, or an empty list when the
     * request fails or answers with a code other than 200.
     */
    val records: MutableStateFlow<List<WithdrawalRecordOuterClass.WithdrawalRecord>?> = MutableStateFlow(null)

    fun load(type: Int) {
        val req = WithdrawalRecordOuterClass.WithdrawalRecordReq.newBuilder()
            .setCommon(CommonParamsFactory.instance.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setType(type)
            .build()
        viewModelScope.launch {
            HttpRequest.request(
                RequestSigner.post(StringDecoder.decode("", ""), req),
                ClassReferences.forClass(Response.CommonResponse::class.java)
            ).catch { records.value = emptyList() }.collect {
                records.value = if (it.code == 200) {
                    // The response's data field carries the serialized WithdrawalRecordResp bytes,
                    // which are parsed here into its records.
                    WithdrawalRecordOuterClass.WithdrawalRecordResp.parseFrom(it.data.value).recordsList
                } else {
                    emptyList()
                }
            }
        }
    }
}
