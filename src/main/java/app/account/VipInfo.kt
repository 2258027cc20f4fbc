/*
 * Reports whether a nullable VIP response is a non-free user type with an expiry still ahead.
 */
package app.account

import androidx.core.app.proto.UserVipInfo
import app.json2.TimeSync

/** [UserVipInfo.UserVipInfoResp] 是否是VIP会员 */
fun UserVipInfo.UserVipInfoResp?.isVipActive(): Boolean {
    return this != null && userType != VipManager.USER_TYPE_FREE &&
        (userType != 0 && expireTime > TimeSync.elapsedMillis() / 1000)
}
