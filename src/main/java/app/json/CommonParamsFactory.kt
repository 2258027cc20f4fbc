package app.json

import android.os.Build
import androidx.core.app.proto.Common
import app.ads.manager.AppRuntime
import app.ads.network.DeviceChecks
import app.permission.AppContextHolder as AdViewUtils
import channel.ChannelManager
import com.app.mobile.ui.core.DialogUtils
import session.SessionInfo
import java.util.Locale

/**
 * Builds [Common.CommonParams] from app, device and session info.
 */
object CommonParamsFactory {
    val instance: CommonParamsFactory
        get() = this

    fun buildCommonParams(): Common.CommonParams {
        val builder = Common.CommonParams.newBuilder()

        // 包名
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setPkgname(
            DeviceChecks.DeviceInfo.packageName ?: AdViewUtils.appContext!!.packageName
        )

        // 前台包名
        builder.setFpkgname(AdViewUtils.appContext!!.packageName)

        // 渠道
        builder.setApkchn(ChannelManager.instance.getChannel())

        // OS版本
        builder.setOvcode(Build.VERSION.SDK_INT)

        // apk版本
        builder.setAvcode(
            AdViewUtils.appContext!!.packageManager
                .getPackageInfo(AdViewUtils.appContext!!.packageName, 0).versionCode
        )

        // 硬件型号
        builder.setModel(Build.MODEL.lowercase(Locale.getDefault()))

        // 硬件厂商
        builder.setMaker(Build.BRAND.lowercase(Locale.getDefault()))

        // ldid
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setLdid(DeviceChecks.DeviceInfo.ldid)

        // 启动时间
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setLitm(DeviceChecks.DeviceInfo.launchTime / 1000)

        AppRuntime.AdTrackerFacade.config.requireSessionReady()
        builder.setHid(DeviceChecks.AdShowState.hid)

        // 会话ID
        AppRuntime.AdTrackerFacade.config.requireSessionReady()
        builder.setSid(SessionInfo.sid)

        AppRuntime.AdTrackerFacade.config.requireSessionReady()
        builder.setAtm(SessionInfo.atm)

        AppRuntime.AdTrackerFacade.config.requireSessionReady()
        builder.setAtrb(SessionInfo.atrb)

        // oaid
        if (Build.VERSION.SDK_INT >= 28) {
            AppRuntime.AdTrackerFacade.config.requireReady()
            if (DeviceChecks.DeviceInfo.oaid != null) {
                AppRuntime.AdTrackerFacade.config.requireReady()
                builder.setOaid(DeviceChecks.DeviceInfo.oaid ?: "")
            }
        }

        // rom名称
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setRomn(DeviceChecks.DeviceInfo.romName)
        // rom版本
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setRomver(DeviceChecks.DeviceInfo.romVersion)

        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setMac(DeviceChecks.DeviceInfo.mac ?: "")
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setAnid(DeviceChecks.DeviceInfo.anid) // anid
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setImei(DeviceChecks.DeviceInfo.imei ?: "") // imei

        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setNtv(DeviceChecks.DeviceInfo.ntv)
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setCntv(DeviceChecks.DeviceInfo.cntv)
        AppRuntime.AdTrackerFacade.config.requireReady()
        builder.setCc(DeviceChecks.DeviceInfo.cc)


        DialogUtils.getSessionKeyOrNull()?.let { builder.setAb(it) }
        return builder.build()
    }
}
