package app.account

import androidx.core.app.proto.GetUinfo

interface UserInfoCallback {
    // 获取用户信息
    fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp)

    fun onLoadFailed()
}
