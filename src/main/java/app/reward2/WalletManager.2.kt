package app.reward2

import app.account.UserManager
import app.json.RequestSigner as api
import app.text.StringDecoder as Decoder
import app.prefs.PrefsHolder
import Tracking.Logger
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

object WalletManager {
    private val amountFlow = MutableStateFlow(0)
    private val adsShownFlow = MutableStateFlow(0)

    // Orders items by the number after the last separator in their flag.
    object ItemSequenceComparator : Comparator<CoinBalance> {
        override fun compare(first: CoinBalance?, second: CoinBalance?): Int {
            val firstId = first?.additional?.flag?.run {
                split(Decoder.decode("", "")).last()
            }?.toInt()
            val secondId = second?.additional?.flag?.run {
                split(Decoder.decode("", "")).last()
            }?.toInt()
            return compareValues(firstId, secondId)
        }
    }

    suspend fun prePayRequest(input: PrePay.PrePayReq, errorCallback: WithdrawItemListener2, parameter: WithdrawItem) {
        api.post(Decoder.decode("", ""), input).createResponseFlow<Response.CommonResponse>("RktZRhFcVBcFYExHVnZfWWYNGksQ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            .catch(WithdrawFailureHandler(errorCallback, parameter))
            .collect(WithdrawResponseCollector(errorCallback, parameter))
    }

    suspend fun prePayAllRequest(input: PrePayAll.PrePayAllReq, errorCallback: WithdrawErrorListener?) {
        api.post(Decoder.decode("", ""), input).createResponseFlow<Response.CommonResponse>("RktZRhFcVBcFYExHVnZfWWYNGksQ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            .catch {
                errorCallback?.onWithdrawError(WithdrawResult.FAILED, Decoder.decode("", ""))
            }
            .collect {
                // Both 200 and 600076 count as a successful withdrawal.
                if (it.code == 200 || it.code == 600076) {
                    adsShownFlow.value = adsShownFlow.value + 1
                    PrefsHolder.store.putInt(Decoder.decode("", ""), adsShownFlow.value)
                    UserManager.instance.resetClickCount()
                    Logger.logWriter.log(Decoder.decode("", "") + amountFlow.value)
                    amountFlow.value = 0
                    errorCallback?.onWithdrawError(WithdrawResult.SUCCESS, Decoder.decode("", ""))
                } else {
                    errorCallback?.onWithdrawError(WithdrawResult.FAILED, it.msg)
                }
            }
    }

    object StringLogCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
        }
    }

    private suspend fun FlowCollector<Response.CommonResponse>.emptyErrorHandler(e: Throwable) {
    }
}
