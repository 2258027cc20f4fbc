/*
 * Holds the current VIP record in a state flow that is seeded lazily from bytes cached in
 * preferences. isVip and the getters read the flow's value. refresh fetches a server record, and
 * activateVip builds one locally. Both paths save the bytes and then publish the record to the
 * flow, so collectors of getVipState see the change. activateVip also stamps the update time that
 * refresh checks before it overwrites anything.
 */
package app.account

import androidx.core.app.proto.Response
import androidx.core.app.proto.UserVipInfo
import androidx.lifecycle.ProcessLifecycleOwner
import app.json.CommonParamsFactory
import app.json.RequestSigner
import app.json2.TimeSync
import app.permission.addHours
import app.permission.addYears
import app.prefs.PrefsHolder
import app.remoteconfig.LifecycleScopeHelper
import app.remoteconfig.ResponseFlowBuilder
import app.remoteconfig.ResponseParsers
import app.text.StringDecoder
import Tracking.Logger as L
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object VipManager {
    /**
     * 5 × 60 × 1000 = 300000 ms, the window after activateVip during which refresh keeps the local
     * record.
     */
    const val REFRESH_INTERVAL_MS = 5 * 60 * 1000

    /** 用户类型 */
    const val USER_TYPE_FREE = 4

    /** vip类型-日 */
    const val VIP_TYPE_DAY = 1

    /** vip类型-月 */
    const val VIP_TYPE_MONTH = 2

    /** vip类型-年 */
    const val VIP_TYPE_YEAR = 3

    @JvmField
    val KEY_VIP_INFO = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val KEY_VIP_UPDATE_TIME = StringDecoder.decode(
        "",
        ""
    )
    /**
     * Lazy, so preferences are read only on first access; with no cached bytes the flow starts at
     * null, which isVip treats as not VIP.
     */
    private val vipStateFlow by lazy {
        MutableStateFlow(
            if (PrefsHolder.get().contains(KEY_VIP_INFO)) {
                UserVipInfo.UserVipInfoResp.parseFrom(
                    PrefsHolder.get().getBytes(KEY_VIP_INFO, byteArrayOf())
                )
            } else {
                null
            }
        )
    }

    /** 是否是VIP会员 */
    @JvmStatic
    fun isVip(): Boolean {
        // One snapshot is read so every check uses the same record; userType 0 or USER_TYPE_FREE
        // is never VIP, and expireTime is in seconds, e.g. expireTime 1000 against 999500 ms → 999
        // s gives VIP.
        val vip = vipStateFlow.value
        return vip != null &&
            vip.userType != USER_TYPE_FREE &&
            (vip.userType != 0 && vip.expireTime > TimeSync.elapsedMillis() / 1000)
    }

    /** 获取VIP过期时间 */
    fun getExpireTime(): Long {
        // Zero when no record is loaded.
        return vipStateFlow.value?.expireTime ?: 0
    }

    /** 获取用户类型 */
    fun getUserType(): Int {
        // An absent record reads as a free user.
        return vipStateFlow.value?.userType ?: USER_TYPE_FREE
    }

    /** 获取VIP状态 */
    fun getVipState() = vipStateFlow

    /** 加载VIP/免广告情况 */
    fun refresh(
        onUpdated: (UserVipInfo.UserVipInfoResp) -> Unit = {},
    ) {
        val owner = ProcessLifecycleOwner.get()
        LifecycleScopeHelper.resolveScope(
            "",
            "",
            owner,
            owner
        ).launch {
            val request = UserVipInfo.UserVipInfoReq.newBuilder()
                .setCommon(CommonParamsFactory.instance.buildCommonParams())
                .build()
            val path = StringDecoder.decode("", "")
            val httpRequest = RequestSigner.instance.createRequest(path, request)
            val parser = ResponseParsers.forClass(Response.CommonResponse::class.java)
            // catch swallows request errors, so a failed fetch leaves state unchanged and
            // onUpdated is not called.
            ResponseFlowBuilder.toFlow(
                "",
                "",
                parser,
                httpRequest,
                parser
            ).catch { // 忽略请求错误
            }.collect { response: Response.CommonResponse ->
                val vipInfo = UserVipInfo.UserVipInfoResp.parseFrom(response.data.value)
                // getLong defaults to 0 when nothing was stored, so the gap is huge and the server
                // record is saved; within 300000 ms of activateVip the save is skipped, yet
                // onUpdated still gets the server record.
                if (System.currentTimeMillis() - PrefsHolder.get().getLong(KEY_VIP_UPDATE_TIME, 0L) >
                    REFRESH_INTERVAL_MS
                ) {
                    L.adLogger.log(
                        StringDecoder.decode(
                            "",
                            ""
                        ) + vipInfo
                    )
                    // Bytes are saved before the flow changes, so a later lazy seed holds what
                    // collectors last saw.
                    PrefsHolder.get().putBytes(KEY_VIP_INFO, response.data.value.toByteArray())
                    vipStateFlow.value = vipInfo
                }
                L.adLogger.log(
                    StringDecoder.decode(
                        "",
                        ""
                    ) + vipInfo
                )
                onUpdated(vipInfo)
            }
        }
    }

    fun activateVip(vipType: Int): Long {
        // Expiry is computed in epoch millis from the wall clock; an unknown vipType gives 0.
        val vipExpireTime = when (vipType) {
            VIP_TYPE_DAY -> {
                System.currentTimeMillis().addHours(24)
            }

            VIP_TYPE_MONTH -> {
                System.currentTimeMillis().addYears(1)
            }

            VIP_TYPE_YEAR -> {
                System.currentTimeMillis().addYears(10)
            }

            else -> 0L
        }
        // expireTime is stored in seconds, so an unknown type stores 0, which isVip reads as
        // expired; userType is vipType itself.
        val vip = UserVipInfo.UserVipInfoResp.newBuilder()
            .setUserType(vipType)
            .setExpireTime(vipExpireTime / 1000)
            .build()
        PrefsHolder.get().putBytes(KEY_VIP_INFO, vip.toByteArray())
        // Starts the window in which refresh won't overwrite this record.
        PrefsHolder.get().putLong(KEY_VIP_UPDATE_TIME, System.currentTimeMillis())
        vipStateFlow.value = vip
        // Returns milliseconds, unlike the seconds stored in the record.
        return vipExpireTime
    }
}
