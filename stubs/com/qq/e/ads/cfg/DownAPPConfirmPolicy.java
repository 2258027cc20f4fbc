// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
