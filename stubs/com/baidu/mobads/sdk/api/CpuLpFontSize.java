// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
