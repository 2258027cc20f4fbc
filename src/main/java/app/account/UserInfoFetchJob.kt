package app.account

import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import app.json.RequestSigner
import app.remoteconfig.ClassReferences
import app.remoteconfig.ResponseFlowBuilder
import app.text.StringDecoder
import app.account.UserManager.UserInfoCollector
import app.account.UserManager.UserInfoErrorHandler
import kotlinx.coroutines.flow.catch

internal suspend fun fetchUserInfo(body: GetUinfo.GetUserInfoReq, userInfoCallback: UserInfoCallback
) {
    val call = RequestSigner
        .post(StringDecoder.decode("", ""), body)
    val responseType = ClassReferences.of(Response.CommonResponse::class.java)
    ResponseFlowBuilder
        .build("", "", responseType, call, responseType)
        .catch { UserInfoErrorHandler(userInfoCallback).handleError() }
        .collect(UserInfoCollector(userInfoCallback))
}
