package app.account

import android.app.Application
import androidx.core.app.proto.AccountDel
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import app.json.CommonParamsFactory
import app.json.RequestSigner
import app.remoteconfig.ClassReferences
import app.remoteconfig.ResourceViewModel
import app.remoteconfig.ResponseFlowBuilder
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AccountDelViewModel(application: Application) : ResourceViewModel(application) {

	fun deleteAccount() {
		// 1. 构建参数
		val accountDelReq = AccountDel.AccountDelReq.newBuilder().setCommon(CommonParamsFactory.instance.buildCommonParams()).setOpenid(UserManager.userInfoState.value?.openid).build()
		viewModelScope.launch {
			val call = RequestSigner.post(StringDecoder.decode("", ""), accountDelReq)
			val responseType = ClassReferences.of(Response.CommonResponse::class.java)
			ResponseFlowBuilder.build("", "", responseType, call, responseType).catch {
				// errors are ignored
			}.collect { response: Response.CommonResponse ->
				if (response.code == 200) {
					accountDelState.value = AccountDel.AccountDelResp.parseFrom(response.data.value)
				}
			}
		}
	}

	val accountDelState = MutableStateFlow<AccountDel.AccountDelResp?>(null)

	val menuItemsLazy = lazy {
		listOf(
			FunctionItem(R.string.function_upload, R.drawable.ic_function_upload, 0X01),
		FunctionItem(R.string.function_background, R.drawable.ic_function_background, 0X02),
		FunctionItem(R.string.function_video, R.drawable.ic_function_video, 0X03),
		FunctionItem(R.string.function_portrait, R.drawable.ic_function_portrait, 0X04)
		)
	}

	val menuItemsState = MutableStateFlow(menuItems)
	val menuItems: List<FunctionItem> get() = menuItemsLazy.value

}
