// Stand-in for the maker's closed Pangle gather module (com.b.w.ad.pangle.gather): only the members this app calls.
package com.b.w.ad.pangle.gather;

/** A switch the app may hand to GatherEntry; the app calls none of its members. */
public interface ICheckPanglePluginVersionExistingSwitch {
}
