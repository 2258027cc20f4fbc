package app.imageloader

import app.permission.AppContextHolder
import app.text.StringDecoder

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Collections
import java.util.Enumeration
import java.util.LinkedList
import java.util.Locale

object NetworkUtils {
    fun bytesToHex(bytes: ByteArray): String? {
        val sb = StringBuilder()
        bytes.forEach { b ->
            val s: Int = b.toInt() and 0xFF
            if (s < 0x10) sb.append(StringDecoder.decode("", ""))
            sb.append(Integer.toHexString(s).uppercase(Locale.getDefault()))
        }
        return sb.toString()
    }
    fun getNetworkType(context: Context): ClickEvent {
        val connMgr = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        val info = connMgr.activeNetworkInfo ?: return ClickEvent.NONE
        return when (info.type) {
            ConnectivityManager.TYPE_MOBILE -> {
                ClickEvent.CELLULAR
            }
            ConnectivityManager.TYPE_WIFI -> {
                ClickEvent.WIFI
            }
            else -> {
                ClickEvent.NONE
            }
        }
    }

    fun getWifiBssid(): String? {
        val wifiManager = AppContextHolder.context!!.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        val wifiInfo: WifiInfo? = wifiManager.connectionInfo
        return wifiInfo?.bssid
    }
    fun getLocalIpAddress(useIPv4: Boolean): String? {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress()) {
                        val sAddr: String = addr.getHostAddress()
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0)
                                    sAddr.uppercase(Locale.getDefault())
                                else
                                    sAddr.substring(0, delim).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } // exceptions are ignored
        return ""
    }

    fun findIpAddress(useIPv4: Boolean = true): String {
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            val addrs: LinkedList<InetAddress> = LinkedList<InetAddress>()
            while (en.hasMoreElements()) {
                val intf: NetworkInterface = en.nextElement()
                if (!intf.isUp() || intf.isLoopback()) continue
                val enumIpAddr: Enumeration<*> = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    addrs.addFirst(enumIpAddr.nextElement() as InetAddress)
                }
            }
            for (addr in addrs) {
                if (!addr.isLoopbackAddress()) {
                    val sAddr: String = addr.hostAddress ?: continue
                    val isIPv4: Boolean = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) return sAddr
                    } else {
                        if (!isIPv4) {
                            val delim: Int = sAddr.indexOf('%') // drop ip6 zone suffix
                            return if (delim < 0)
                                sAddr.uppercase(Locale.ROOT)
                            else
                                sAddr.substring(0, delim).uppercase(Locale.ROOT)
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    fun getMacAddress(interfaceName: String?): String? {
        try {
            val interfaces: MutableList<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equals(interfaceName, ignoreCase = true)) continue
                }
                val mac = intf.getHardwareAddress() ?: continue
                val buf = java.lang.StringBuilder()
                for (aMac in mac) {
                    buf.append(String.format(StringDecoder.decode("", ""), aMac))
                }
                if (buf.length > 0) {
                    buf.deleteCharAt(buf.length - 1) // drop the last character
                }
                return buf.toString()
            }
        } catch (ignored: java.lang.Exception) {
        }
        return ""
    }
    fun getMobileNetworkType(
        context: Context,
        info: NetworkInfo
    ): Int {
        val subType: Int = info.subtype
        val phoneInfo =
            context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager
        return when (subType) {
            TelephonyManager.NETWORK_TYPE_LTE -> if (phoneInfo.isNetworkRoaming) 2 else 4
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA -> 3
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> if (phoneInfo.isNetworkRoaming) 2 else 3
            TelephonyManager.NETWORK_TYPE_CDMA -> {
                // the roaming state is queried but does not change the result
                phoneInfo.isNetworkRoaming
                2
            }
            else -> 2
        }
    }

    fun getCurrentNetworkType(context: Context): ClickEvent {
        val connectivityManager =
            context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (connectivityManager.activeNetwork == null) {
                    return ClickEvent.NONE
                }
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return ClickEvent.CELLULAR
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return ClickEvent.WIFI
                    }
                }
            } catch (e: NoSuchMethodError) {
                e.printStackTrace()
                return getNetworkType(context)
            }

            return ClickEvent.NONE
        } else {
            return getNetworkType(context)
        }
    }

    fun stringToBytes(str: String): ByteArray? {
        return try {
            str.toByteArray(Charset.forName(StringDecoder.decode("", "")))
        } catch (e: Exception) {
            null
        }
    }
    fun getWifiInfo(context: Context): WifiInfo? {
        val wifiManager = context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        return wifiManager.connectionInfo
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null) {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                )
            } else {
                false
            }
        } else {
            val ni = cm.activeNetworkInfo
            ni != null && ni.isConnected
        }
    }

    fun isMobileConnected(context: Context): Boolean {
        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null) {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                false
            }
        } else {
            val ni = cm.activeNetworkInfo
            ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_MOBILE
        }
    }

    fun isNoNetwork(context: Context): Boolean {
        return getCurrentNetworkType(context) == ClickEvent.NONE
    }

    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null) {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                false
            }
        } else {
            val ni = cm.activeNetworkInfo
            ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_WIFI
        }
    }

    @Throws(IOException::class)
    fun readTextFile(filename: String?): String? {
        val inputStream: InputStream =
            BufferedInputStream(FileInputStream(filename), 1024)
        try {
            val outputStream = ByteArrayOutputStream(1024)

            // We read the file to a byte stream.
            // Then we convert this stream to a UTF8 string.
            var read: Int
            val buffer = ByteArray(1024)
            var isUtf8Set = false
            var pos = 0
            while (inputStream.read(buffer).also { read = it } != -1) {

                // skip a UTF-8 byte order mark at the start of the file
                if (pos == 0 && buffer[0].equals(0xEF.toByte()) && buffer[1].equals(0xBB.toByte()) && buffer[2].equals(
                        0xbf.toByte()
                    )
                ) {
                    isUtf8Set = true
                    outputStream.write(buffer, 3, read - 3)
                } else {
                    outputStream.write(buffer, 0, read)
                }
                pos += read
            }
            return if (isUtf8Set) {
                String(outputStream.toByteArray(), Charsets.UTF_8)
            } else String(outputStream.toByteArray(), Charsets.UTF_8)
        } finally {
            try {
                inputStream.close()
            } catch (e: Exception) {
            }
        }
    }

}
