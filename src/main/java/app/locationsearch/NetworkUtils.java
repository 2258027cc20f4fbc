package app.locationsearch;

import app.text.StringDecoder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public class NetworkUtils {
    public static Context appContext;
    public static boolean initialized = false;

    public NetworkUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode("", ""));
    }


    @Nullable
    public static String getLocalIpAddress() throws SocketException {

        String ipAddr = null;
        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
            NetworkInterface networkInterface = en.nextElement();
            for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                InetAddress inetAddress = enumIpAddr.nextElement();
                if (!inetAddress.isLoopbackAddress()) {
                    ipAddr = inetAddress.getHostAddress();
                    return ipAddr;
                }
            }
        }
        return ipAddr;

    }
    @Nullable
    public static String getMacAddress() {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface nif : Collections.list(all)) {
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format(StringDecoder.decode("", ""), b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                String mac = res1.toString();

                String name = nif.getName();

                if (name.equals(StringDecoder.decode("", ""))) {
                    return mac;
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前网络连接的类型信息
     *
     * @return 0:无网络 1:WIFI 2:2G移动网络 3:3G移动网络 4:4G移动网络 5:5G移动网络
     * @see ConnectivityManager#getActiveNetworkInfo()
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static final int getNetworkType() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected()) {
            return 0x00;//at first,GONE.
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0x01;//WIFI.
        }
        switch (info.getSubtype()) {
            case
                    TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 0x02;//2G.
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP: {
                return 0x03;//3G.
            }
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return 0x03;//3G.
            case
                    TelephonyManager.NETWORK_TYPE_LTE: {
                return 0x04;//4G.
            }
            case TelephonyManager.NETWORK_TYPE_NR:
                return 0x05;//5G.
            default: {
                return 0x00;
            }
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static final NetworkInfo getActiveNetwork() {
        Context ctx = appContext;
        if (ctx == null) return null;

        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode("", ""));
        return connMgr.getActiveNetworkInfo();
    }

    /**
     * 根据 IMSI 前缀判断运营商类型
     *
     * @return 1、2、3: 匹配到的运营商 0:other
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static int getMobileOperatorType() {
        Context ctx = appContext;
        if (ctx == null) return 0;


        TelephonyManager m = (TelephonyManager) ctx.getSystemService(StringDecoder.decode("", ""));
        String operator;
        try {
            operator = m.getSubscriberId();// get IMSI
        } catch (SecurityException e) {
            return 0;
        }
        if (operator != null) {
            if (operator.startsWith(StringDecoder.decode("", "")) || operator.startsWith(StringDecoder.decode("", "")))
                return 1;
            if (operator.startsWith(StringDecoder.decode("", "")))
                return 2;
            if (operator.startsWith(StringDecoder.decode("", "")))
                return 3;
        }
        return 0;
    }

    @SuppressLint("MissingPermission")
    public static String getWifiBssid(Context cxt) {
        String ret = null;
        WifiManager wm = (WifiManager) appContext.getSystemService(StringDecoder.decode("", ""));


        if (wm == null) {
            return ret;
        }
        if (ContextCompat.checkSelfPermission(cxt, StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(cxt, StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
            return ret;
        }

        List<ScanResult> list = wm.getScanResults();
        WifiInfo wi = wm.getConnectionInfo();
        if ((list != null) && (wi != null)) {
            for (int i = 0; i < list.size(); i++) {
                ScanResult sr = (ScanResult) list.get(i);
                if (!ObjectsCompat.equals(wi.getBSSID(), sr.BSSID)) {
                    continue;
                }

                ret = sr.BSSID;
            }

        }
        return ret;
    }

    public static String getWifiSsid() {
        String ssid = StringDecoder.decode("", "");
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O) {

            final WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            if (wifiManager == null) {
                return ssid;
            }
            final WifiInfo info = wifiManager.getConnectionInfo();
            ssid = info.getSSID().replace(StringDecoder.decode("", ""), "");
        } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O_MR1) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            if (connectivityManager == null) {
                return ssid;
            }
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return ssid;
            }
            if (networkInfo.getExtraInfo() == null) {
                return ssid;
            }
            ssid = networkInfo.getExtraInfo().replace(StringDecoder.decode("", ""), "");
        } else {
            final WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            if (wifiManager == null) {
                return ssid;
            }
            final int networkId = wifiManager.getConnectionInfo().getNetworkId();
            final List<WifiConfiguration> configurationList = wifiManager.getConfiguredNetworks();
            if (configurationList == null) {
                return ssid;
            }
            for (final WifiConfiguration configuration : configurationList) {
                if (configuration.networkId == networkId) {
                    ssid = configuration.SSID.replace(StringDecoder.decode("", ""), "");
                    break;
                }
            }
        }
        return ssid;
    }


    public static int getWifiSignalLevel() {
        final WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
        final WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return -1;
        }
        return WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }

    public static List<ScanResult> getScanResultList(){

        final WifiManager wifiManager = (WifiManager) appContext.getSystemService(StringDecoder.decode("", ""));

        List<ScanResult> wifiList = wifiManager.getScanResults();
        List<ScanResult> list = new ArrayList<>();
        if (wifiList != null && wifiList.size()>0) {
            if(wifiList.size()>20){
                wifiList = wifiList.subList(0,20);
            }

            HashMap<String, Integer> map = new HashMap<String, Integer>();
            for (int i = 0; i < wifiList.size(); i++) {
                ScanResult result = wifiList.get(i);

                Tracking.Logger.log(StringDecoder.decode("", "") + result.toString());
                if (!result.SSID.isEmpty()) {

                    // 按 SSID 和加密方式去重
                    String key = result.SSID + " " + result.capabilities;
                    if (!map.containsKey(key)) {

                        map.put(key, i);
                        list.add(result);
                    }
                }
            }
        } else{
            Tracking.Logger.log(StringDecoder.decode("", ""));
        }
        return list;

    }

    /**
     * 手动初始化，保存 Context，只生效一次。
     */
    public static final void init(Context ctx) {
        if (initialized) return;
        if (ctx == null) throw new NullPointerException(StringDecoder.decode("", ""));
        appContext = ctx;
        initialized = true;
    }

    /**
     * 判断设备是否联网
     *
     * @return 设备是否联网
     */
    public static final boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }


    /**
     * 判断是否运行在3G或更好的网络
     *
     * @return 是否运行在3G+网络
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static final boolean isMobile3GOrBetter() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected()) {
            return false;
        }
        return isFastNetwork(info.getType(), info.getSubtype());
    }

    /**
     * 判断是否运行在移动网络
     *
     * @return 是否运行在移动网络
     */
    public static final boolean isMobileConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 判断是否运行在WIFI网络
     *
     * @return 是否运行在WIFI网络
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static final boolean isWifiConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }


    public static final boolean isFastNetwork(int networkType, int subtype) {
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        if (networkType != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // 移动网络：3G 及以上的子类型视为快速网络

        switch (subtype) {
            case
                    TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR: {
                return true;
            }
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case 16://TelephonyManager.NETWORK_TYPE_GSM
            {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    public static boolean isVpnActive() {

        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name;
                if (networkInterface.isUp()) {
                    name = networkInterface.getName();
                } else {
                    name = "";
                }
                if (name.contains(StringDecoder.decode("", "")) || name.contains(StringDecoder.decode("", "")) || name.contains(StringDecoder.decode("", ""))) {
                    return true;
                };
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWifiEnabled3(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
        return wifiManager.isWifiEnabled();
    }

    public static boolean setWifiEnabled3(Context context, boolean enabled) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
        return wifiManager.setWifiEnabled(enabled);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();


    }

    public static boolean isProxySet() {
        final String host = System.getProperty(StringDecoder.decode("", ""));
        final String sPort = System.getProperty(StringDecoder.decode("", ""));
        final int p = Integer.parseInt(null != sPort ? sPort : StringDecoder.decode("", ""));
        return !TextUtils.isEmpty(host) && p != -1;

    }


}
