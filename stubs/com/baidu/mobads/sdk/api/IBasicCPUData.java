// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

/** One item of the content feed; the app reads none of its fields. */
public interface IBasicCPUData {
}
