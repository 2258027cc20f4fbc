/*
 * Defines integer event codes as compile-time constants in numeric blocks: ad request to click,
 * playback-state events, banner, interstitial and reward loads, then session, purchase and a debug
 * code.
 */
package ads.strategy

object EventCodes {

    const val REQUEST = 1010
    const val ERROR = 1011
    const val LOAD = 1012
    const val IMPRESSION = 1013
    const val CLICK = 1014

    const val CLOSE = 1020
    const val PAUSE = 1021
    const val RESUME = 1022
    const val START = 1023
    const val STOP = 1024
    const val COMPLETE = 1025
    const val CUSTOM = 1026

    const val BANNER_LOAD = 1030
    const val BANNER_ERROR = 1031

    const val INTERSTITIAL_LOAD = 1040
    const val INTERSTITIAL_ERROR = 1041
    const val REWARD_LOAD = 1042

    /**
     * Codes from 2000 cover session and purchase events, apart from the ad blocks; each value must
     * stay unique, as nothing here checks it.
     */
    const val SESSION_START = 2000
    const val SESSION_END = 2001

    const val PURCHASE = 2002
    const val REFUND = 2003
    const val SUBSCRIBE = 2004
    const val UNSUBSCRIBE = 2005
    const val RESTORE = 2006

    const val DEBUG = 2100
}
