package app.json

import markers.ApiName

import app.text.StringDecoder

import app.permission.ToastUtils as ClipboardHelper

import app.permission.AppContextHolder

import app.ads.network.DeviceInfo

import app.remoteconfig.ResponseFlowBuilder

import http.ApiCall
import http.HttpRequest

import Tracking.Logger.AdLogger

import app.json2.TimeSync

import app.ads.manager.AdTrackerFacade as AdTracker

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import okio.ByteString.Companion.encodeUtf8

/**
 * 请求管理器。
 *
 * 负责签名、参数封装、API 调用和响应处理。
 */
object PureRequest {

    @JvmField
    @ApiName(name = "TestPureUrl")
    val testPureUrl: String = StringDecoder.decode("", "")

    @JvmField
    @ApiName(name = "PureUrl")
    val pureUrl: String = StringDecoder.decode("", "")

    @JvmField
    val keyPureSign = StringDecoder.decode("", "")
    @JvmField
    val keyTimestamp = StringDecoder.decode("", "")
    @JvmField
    val keyPlatform = StringDecoder.decode("", "")
    @JvmField
    val keyVersion = StringDecoder.decode("", "")
    @JvmField
    val keyChannel = StringDecoder.decode("", "")
    @JvmField
    val keyDevice = StringDecoder.decode("", "")
    @JvmField
    val keyToken = StringDecoder.decode("", "")
    @JvmField
    val keyPackage = StringDecoder.decode("", "")
    @JvmField
    val keyApi = StringDecoder.decode("", "")
    @JvmField
    val keyAppVersion = StringDecoder.decode("", "")
    @JvmField
    val keyApiPath = StringDecoder.decode("", "")
    @JvmField
    val signSuffix = StringDecoder.decode("", "")
    @JvmField
    val signPrefix = StringDecoder.decode("", "")

    fun sendRequest(onResponse: (RegionInfo) -> Unit) {

        // --- Step 1: 构建业务参数 ---
        val pureRequestBody = linkedMapOf<String, Any>()
        pureRequestBody.put(StringDecoder.decode("", ""), "")  // 空参数

        // --- Step 2: 公共参数 + 签名 ---
        val sendParams = buildBaseParams(pureRequestBody)
        val generateSign = sign(sendParams)
        sendParams[StringDecoder.decode("", "")] = generateSign

        val processOwner = ProcessLifecycleOwner.get()
        processOwner.lifecycleScope.launch {
            // --- Step 3: 创建请求 + 发起调用 + 异常捕获 ---
            val call = createCall(StringDecoder.decode("", ""), sendParams)
            val responseType = String::class
            ResponseFlowBuilder.createResponseFlow(
                "",
                "",
                responseType,
                call,
                responseType
            ).catch {
            }.collect(ResponseCollector(onResponse))
        }
    }

    /**
     * 根据参数生成 MD5 签名。
     *
     * 生成方式：按 key 排序后拼接 key=value&（跳过两个公共字段），去掉末尾的 &，
     * 头部添加 signPrefix，尾部加上第二个公共字段的值和 signSuffix，计算 MD5。
     *
     * @param pureRequestBody 当前参数集合
     * @return MD5 十六进制字符串
     */
    fun sign(pureRequestBody: LinkedHashMap<String, Any>): String {
        val sorted = pureRequestBody.toSortedMap()
        var joinToString = ""
        sorted.forEach {
            if (it.key != StringDecoder.decode("", "")
                && it.key != StringDecoder.decode("", "")) {
                joinToString += "${it.key}=${it.value}&"
            }
        }
        val joinVal = signPrefix + joinToString.dropLast(1) + sorted.get(StringDecoder.decode("", "")) + signSuffix
        val generateSign = joinVal.encodeUtf8().md5().hex()
        return generateSign
    }

    /**
     * 构建 PURE 请求的公共参数。
     *
     * 自动添加签名前缀、时间、包名和版本号等基础字段，
     * 这些字段与业务参数一起参与签名计算。
     *
     * @param params 业务参数集合
     * @return 完整的参数集合
     */
    fun buildBaseParams(params: Map<String, Any>): LinkedHashMap<String, Any> {
        val map: LinkedHashMap<String, Any> = linkedMapOf<String, Any>(
            StringDecoder.decode("", "") to signPrefix,
            StringDecoder.decode("", "") to TimeSync.elapsedMillis() / 1000L,
            StringDecoder.decode("", "") to run {
                AdTracker.getConfig().load()
                val customPackageName = DeviceInfo.customPackageName()
                val packageName = AppContextHolder.context!!.packageName
                customPackageName ?: packageName
            },
            StringDecoder.decode("", "") to AppContextHolder.context!!.packageName,
            StringDecoder.decode("", "") to AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode

        )
        map.putAll(params)
        return map
    }

    /**
     * 创建 API 调用实例。
     *
     * @param api 请求路径
     * @param params 请求参数
     * @return ApiCall 实例，用于发起请求
     */
    fun createCall(api: String, params: Map<String, Any>): ApiCall {
        return HttpRequest.create(api).newBuilder().addAll(params)
    }

    class ResponseCollector(private val onResponse: (RegionInfo) -> Unit)
        : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val parseItem =
                ModelJsonMapper.parseItem<BaseDto<RegionInfo>>(value)
            if (parseItem?.code == 200) {
                AdLogger.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + parseItem.data)
                onResponse.invoke(parseItem.data)
            } else
                ClipboardHelper.copyText(parseItem?.msg)
        }
    }
}
