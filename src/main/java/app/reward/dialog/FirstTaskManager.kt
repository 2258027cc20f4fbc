package app.reward.dialog

import app.reward.dialog.AdImpressionInfo
import androidx.core.app.proto.FirstTask
import androidx.core.app.proto.Response
import app.text.decodeStringTable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.remoteconfig.responseTypeOf
import app.remoteconfig.ResponseFlowBuilder.createResponseFlow as restoreResponseFlow
import app.json.CommonParamsFactory
import app.json.RequestSigner
import org.json.JSONException
import app.prefs.PrefsHolder as SharedPreferencesUtil

/**
 * 新人任务控制器
 */
object FirstTaskManager {
    /** 新人状态 */
    @JvmField
    val noviceKey = "WlxBaUpTRxcBRmpZXE9QBlc=\n".decodeStringTable("MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")

    /** 条件开关 */
    @JvmField
    val flagKey = "WlxBaVVZVgAIa1tYRVBaAA==\n".decodeStringTable("MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")

    /** 任务次数 */
    @JvmField
    val countKey = "WlxBaVdZQwgHUWpUQ1Q=\n".decodeStringTable("MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")

    /** 是否已启用 */
    var enabled = false
        private set

    /** 待处理状态 */
    var pendingStatus: Int? = null

    /**
     * 本地缓存的广告信息
     */
    var cachedInfo: AdImpressionInfo? = null

    /** 生成由指定个数的 '0' 组成的字符串 */
    fun zero(length: Int): String {
        val builder = StringBuilder()
        for (i in 1..length) builder.append('0')
        return builder.toString()
    }

    /** Same as [zero]; the name the dialogs call. */
    fun zeroPadding(length: Int): String = zero(length)

    /**
     * 获取存储的数量
     */
    val pendingCount: Int
        get() {
            return SharedPreferencesUtil.getInstance().getInt(countKey, 0)
        }

    /**
     * 是否已经超过指定数量
     */
    val isExceededLimit: Boolean
        get() {
            return pendingCount > 2500
        }

    /**
     *  条件开关是否打开
     */
    val isConditionEnabled: Boolean
        get() {
            return SharedPreferencesUtil.getInstance().getBoolean(flagKey, true)
        }

    /**
     *  是否是新人
     */
    val isNewUser: Boolean
        get() {
            return SharedPreferencesUtil.getInstance().getBoolean(noviceKey, true)
        }

    /**
     * 是否支持
     */
    val isSupported: Boolean
        get() {
            if (!isNewUser) {
                return false
            }
            if (!isConditionEnabled) {
                return false
            }
            return true
        }

    /**
     * 读取已保存的广告信息
     */
    fun load(): AdBid? {
        return SharedPreferencesUtil.getInstance().getString(
            "X1ZOX1pTahIUWFREW2ZQC1Rc\n".decodeStringTable("MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"), ""
        ).let { str ->
            fromJson(str)
        }
    }

    /** Same as [load]; the name the dialogs call. */
    fun loadReport(): AdBid? = load()

    /** Same as [isSupported]. */
    fun isActive(): Boolean = isSupported

    /** Same as [cachedInfo]; the name the ad listeners write. */
    var adRecordHolder: AdImpressionInfo?
        get() = cachedInfo
        set(value) {
            cachedInfo = value
        }

    /** Same as [cachedInfo]. */
    var lastAdRecord: AdImpressionInfo?
        get() = cachedInfo
        set(value) {
            cachedInfo = value
        }

    /**
     * 关闭开关
     */
    fun unsupported() {
        SharedPreferencesUtil.getInstance().putBoolean(flagKey, false)
    }

    /**
     * 获取新人任务状态
     */
    fun fetchNoviceFlag() {
        val request = FirstTask.GetFirstTaskStatusReq.newBuilder()
            .setCommon(CommonParamsFactory.instance.buildCommonParams())
            .build()
        GlobalScope.launch {
            val result = RequestSigner.post("RFgXUE1F\n".decodeStringTable("MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"), request)
            val responseType = responseTypeOf(Response.CommonResponse::class.java)
            restoreResponseFlow(
                "",
                "",
                responseType,
                result,
                responseType
            ).catch {
                // 请求失败时不做处理
            }.collect(object : FlowCollector<Response.CommonResponse> {
                override suspend fun emit(value: Response.CommonResponse) {
                    if (value.code == 200) {
                        val resp = FirstTask.GetFirstTaskStatusResp.parseFrom(value.data.value.toByteArray())
                        saveNoviceFlag(resp.status)
                    }
                }
            })
        }
    }

    /**
     * 启用
     */
    fun supportWhenAvailable() {
        enabled = true
    }

    /**
     * 保存新人任务状态
     */
    fun saveNoviceFlag(serverValue: Int) {
        SharedPreferencesUtil.getInstance().putBoolean(noviceKey, serverValue == 1)
    }

    /**
     * 禁用
     */
    fun stopSupport() {
        enabled = false
    }

    /**
     * 存储数量
     */
    fun saveCount(count: Int) {
        SharedPreferencesUtil.getInstance().putInt(countKey, count)
    }

    /**
     * 保存广告信息，已有记录时不覆盖
     */
    @Throws(JSONException::class)
    fun saveAdInfo(uuid: String, slotId: Int, platformId: Int, adId: String, price: Int) {
        SharedPreferencesUtil.getInstance().let {
            if (!it.contains("X1ZOX1pTahIUWFREW2ZQC1Rc\n".decodeStringTable("MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"))) {
                it.putString(
                    "X1ZOX1pTahIUWFREW2ZQC1Rc\n".decodeStringTable("MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"),
                    AdBid(uuid, slotId, platformId, adId, price).toJson().toString()
                )
            }
        }
    }

    /** Same as [saveAdInfo]; the name the ad event reporter calls. */
    @Throws(JSONException::class)
    fun reportAd(uuid: String, slotId: Int, platformId: Int, adId: String, price: Int) {
        saveAdInfo(uuid, slotId, platformId, adId, price)
    }
}
