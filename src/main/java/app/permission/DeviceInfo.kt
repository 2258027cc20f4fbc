package app.permission

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import app.text.StringDecoder

class DeviceInfo {

    /**
     * 获取手机品牌信息
     * @return 品牌信息
     */
    fun getBrand(): String = Build.BRAND

    /**
     * 获取 IP 地址
     * @param context 上下文
     * @return IP 地址
     */
    fun getIpAddress2(context: Context): String {
        val wifiManager =
            context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val i = wifiInfo.ipAddress
        return String.format(StringDecoder.decode("", ""), i and 0xFF, i shr 8 and 0xFF, i shr 16 and 0xFF, i shr 24 and 0xFF)
    }

    /**
     * 获取手机型号
     * @return 型号信息
     */
    fun getModel(): String = Build.MODEL

    /**
     * 获取 MAC 地址
     * @param context 上下文
     * @return MAC 地址
     */
    fun getMacAddress2(context: Context): String {
        val wifiManager =
            context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        return wifiInfo.macAddress
    }
}
