package app.json

import app.json2.TimeSync
import app.permission.decryptWithIv
import app.permission.AppContextHolder
import app.text.StringDecoder

import com.google.okhtp3ex.Entry
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageOrBuilder
import com.google.protobuf.util.JsonFormat

import markers.ApiName
import markers.Internal

import interceptors.NullInterceptor

import http.ApiCall
import http.HttpRequest

import java.util.SortedMap

import kotlin.jvm.JvmStatic

import okio.ByteString.Companion.encodeUtf8

import org.json.JSONException
import org.json.JSONObject

object RequestSigner {

    @JvmField
    val defaultKey: String = StringDecoder.decode("", "")

    @Internal
    @JvmField
    val md5Salt: String = StringDecoder.decode("", "")

    @ApiName(name = "TestBaseUrl")
    @JvmField
    val testBaseUrl: String = StringDecoder.decode("", "")

    @ApiName(name = "BaseFeeUrl")
    @JvmField
    val baseFeeUrl: String = StringDecoder.decode("", "")

    @JvmField
    val feeUrlPath: String = StringDecoder.decode("", "")

    @JvmField
    val signParamName: String = StringDecoder.decode("", "")

    @JvmField
    val keyAppId: String = StringDecoder.decode("", "")

    @JvmField
    val keyExtra: String = StringDecoder.decode("", "")

    @JvmField
    val keyNonce: String = StringDecoder.decode("", "")

    @JvmField
    val keyDeviceId: String = StringDecoder.decode("", "")

    @JvmField
    val keyPlatform: String = StringDecoder.decode("", "")

    @JvmField
    val keyVersion: String = StringDecoder.decode("", "")

    @JvmField
    val keyLocale: String = StringDecoder.decode("", "")

    @JvmField
    val keyToken: String = StringDecoder.decode("", "")

    @JvmField
    val keySession: String = StringDecoder.decode("", "")

    @JvmField
    val keyUserId: String = StringDecoder.decode("", "")

    @JvmField
    val keyBody: String = StringDecoder.decode("", "")

    @JvmField
    val keyHeader: String = StringDecoder.decode("", "")

    @JvmField
    val keyAlgorithm: String = StringDecoder.decode("", "")

    @JvmField
    val keyMethod: String = StringDecoder.decode("", "")

    @JvmField
    val keyHashType: String = StringDecoder.decode("", "")

    @JvmField
    val keyEncoding: String = StringDecoder.decode("", "")

    @JvmField
    val keyCharset: String = StringDecoder.decode("", "")

    @JvmField
    val keyPrefix: String = StringDecoder.decode("", "")

    @JvmField
    val keySuffix: String = StringDecoder.decode("", "")

    @JvmField
    val keySeparator: String = StringDecoder.decode("", "")

    @JvmField
    val keyReserved: String = StringDecoder.decode("", "")

    @JvmField
    val keyFlags: String = StringDecoder.decode("", "")

    @JvmField
    val keyRegion: String = StringDecoder.decode("", "")

    @JvmField
    val keyCarrier: String = StringDecoder.decode("", "")

    @JvmField
    val keyNetwork: String = StringDecoder.decode("", "")

    @JvmField
    val keyOs: String = StringDecoder.decode("", "")

    @JvmField
    val keyModel: String = StringDecoder.decode("", "")

    @JvmField
    val keyBrand: String = StringDecoder.decode("", "")

    @JvmField
    val keyBuildNumber: String = StringDecoder.decode("", "")

    @JvmStatic
    fun sign(param: String): String {

        val key = Entry.decode()
        return param.decryptWithIv(key)
    }

    @JvmStatic
    fun md5Hex(src: String): String? {
        return src.encodeUtf8().md5().hex()
    }

    // Flattens the message's JSON into sorted params (one nested object is inlined)
    // and returns the first 15 characters of their signature.
    @Throws(InvalidProtocolBufferException::class, JSONException::class)
    fun toSortedParams(message: MessageOrBuilder): String {
        val json = JsonFormat.printer().includingDefaultValueFields().preservingProtoFieldNames().print(message)
        val map = sortedMapOf<String, Any>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == StringDecoder.decode("", "")) {
                val extra = obj.getJSONObject(key)
                val extraKeys = extra.keys()
                while (extraKeys.hasNext()) {
                    val ek = extraKeys.next()
                    map[ek] = extra[ek].toString()
                }
            } else {
                map[key] = obj[key].toString()
            }
        }
        return heartBeat(map).substring(0, 15)
    }

    fun heartBeat(paramsMap: SortedMap<String, Any>): String {
        return Entry.HeartBeat(AppContextHolder.context!!, paramsMap)
    }
    fun post(api: String, message: MessageOrBuilder): ApiCall {
        val signed = toSortedParams(message)
        return HttpRequest.newRequest(api).interceptor(NullInterceptor(null))
            .header(
                StringDecoder.decode("", ""),
                "${AppContextHolder.context!!.packageName}:${AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode}"
            ).header(
                StringDecoder.decode("", ""),
                (TimeSync.elapsedMillis() / 1000).toString() + signed
            )
            .execute(message)
    }

    fun postChecked(api: String, message: MessageOrBuilder): ApiCall {
        val signed = toSortedParams(message)
        return HttpRequest.newRequest(api).build()
            .interceptor(NullInterceptor(null))
            .header(
                StringDecoder.decode("", ""),
                "${AppContextHolder.context!!.packageName}:${AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode}"
            ).header(
                StringDecoder.decode("", ""),
                (TimeSync.elapsedMillis() / 1000).toString() + signed
            )
            .execute(message)
    }

    val instance: RequestSigner
        get() = this

    fun createCall(api: String, message: MessageOrBuilder): ApiCall = post(api, message)

    fun createRequest(api: String, message: MessageOrBuilder): ApiCall = post(api, message)

    // Server content (the app config) is encrypted the way sign() reads it.
    @JvmStatic
    fun decodeContent(content: String): String = sign(content)
}
