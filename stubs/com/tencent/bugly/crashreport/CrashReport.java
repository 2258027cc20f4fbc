/*
 * Records the crash settings it is handed but installs no crash handler, so unlike Bugly no crash
 * is ever caught or uploaded.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for the closed crash-reporting SDK (Tencent Bugly): it keeps the settings it is given and reports nothing.
 */
public final class CrashReport {
    private static boolean developmentDevice;
    private static String appId;
    private static UserStrategy strategy;

    private CrashReport() {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void initCrashReport(Context context, String crashAppId, boolean isDebug, UserStrategy userStrategy) {
        appId = crashAppId;
        strategy = userStrategy;
    }

    public static class UserStrategy {
        private String deviceModel;
        private String appChannel;
        private String appVersion;
        private String appPackageName;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }
    }
}
