package app.reward2

import app.prefs.PrefsHolder
import app.ad.TaskRecord
import app.remoteconfig.LifecycleScopeHelper
import app.text.StringDecoder
import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object WalletManager {

    val adsShownFlow: MutableStateFlow<Int> by lazy {
        WithdrawRepository.resolveFlow(WalletRepository.StartupCacheManager.resolveCurrentSessionShowCount())
    }


    object LifecycleEventHandler : Function1<TaskRecord, Unit> {
        override fun invoke(taskRecord: TaskRecord) {
            if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
                val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                LifecycleScopeHelper.resolveScope(
                    "",
                    "",
                    lifecycleCoroutineScope1,
                    lifecycleCoroutineScope1
                )
                    .launch(
                        Dispatchers.IO,
                        block = RefreshPrimaryItemsLambda()
                    )
            } else if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
                val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                LifecycleScopeHelper.resolveScope(
                    "",
                    "",
                    lifecycleCoroutineScope1,
                    lifecycleCoroutineScope1
                ).launch(Dispatchers.IO) {
                    fetchPaymentPolicy(
                        SecondaryItemsLoadCallback()
                    )
                }
            }
        }
    }

    class WithdrawReporter {
        class WithdrawResponseCollector<T>(
            private val withdrawCallback: WithdrawItemListener2?,
            private val walletItemData: WithdrawItem
        ) : FlowCollector<Response.CommonResponse> {

            override suspend fun emit(commonResponse: Response.CommonResponse) {

                if (commonResponse.code == 200 || commonResponse.code == 600076) {

                    adsShownFlow.value += 1
                    PrefsHolder.getStore()
                        .putInt(
                            StringDecoder.decode("", ""),
                            adsShownFlow.value
                        )
                    withdrawCallback?.onWithdrawResult(
                        WithdrawResult.SUCCESS,
                        walletItemData
                    )

                    if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "") &&
                        (walletItemData.novice != true || walletItemData.cash != 30)) {
                        // 提现成功，不删除数据库
                        return
                    }
                    val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                    LifecycleScopeHelper.resolveScope(
                        "",
                        "",
                        lifecycleCoroutineScope1,
                        lifecycleCoroutineScope1
                    ).launch(Dispatchers.IO) {
                        WithdrawRepository.instance.getDao().deleteItem(
                            walletItemData
                        )
                    }

                } else {
                    withdrawCallback?.onWithdrawResult(
                        WithdrawResult.FAILED,
                        walletItemData
                    )

                    if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "") &&
                        (walletItemData.novice != true || walletItemData.cash != 30)) {
                        return
                    }

                    val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                    LifecycleScopeHelper.resolveScope(
                        "",
                        "",
                        lifecycleCoroutineScope1,
                        lifecycleCoroutineScope1
                    ).launch(Dispatchers.IO) {
                        WithdrawRepository.instance.getDao().deleteItem(
                            walletItemData
                        )
                    }
                }
            }
        }

        class WithdrawFailureHandler(
            private val withdrawCallback: WithdrawItemListener2?,
            private val walletItemData: WithdrawItem
        ) : suspend (FlowCollector<Response.CommonResponse>, Throwable) -> Unit {

            override suspend fun invoke(commonResponseFlowCollector: FlowCollector<Response.CommonResponse>, throwable: Throwable) {
                withdrawCallback?.onWithdrawResult(
                    WithdrawResult.FAILED,
                    walletItemData
                )

            }
        }

    }
}
