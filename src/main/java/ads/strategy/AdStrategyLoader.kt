package ads.strategy

import Tracking.Logger
import androidx.core.app.proto.AdSetting
import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.CacheSdk.setStrategy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.json.CommonParamsFactory
import app.json.RequestSigner
import app.text.StringDecoder
import app.remoteconfig.ClassReferences as ResponseClass
import app.remoteconfig.ResponseFlowBuilder

object AdStrategyLoader {

	@JvmStatic
	val instance: AdStrategyLoader
		get() = this
	
	// Stores the strategy on a 200 response, otherwise reports failure.
	class ResponseCollector(
		private val onSuccess: () -> Unit,
		private val onFailed: () -> Unit
	) : FlowCollector<Response.CommonResponse> {
		override suspend fun emit(value: Response.CommonResponse) {
			handleResponse(value)
		}
		
		private suspend fun handleResponse(response: Response.CommonResponse) {
			if (response.code == 200) {
				val strategyResponse = AdSetting.GetAdStrategyResponse.parseFrom(response.data.value)
				val base64 = RequestSigner.sign(strategyResponse.strategy)
				Logger.log(StringDecoder.decode("", "") + base64)
				setStrategy(base64)
				onSuccess()
			} else {
				Logger.log(StringDecoder.decode("", "") + response.code)
				onFailed()
			}
		}
	}
	
	fun fetchStrategy(onSuccess: () -> Unit, onFailed: () -> Unit) {
		Logger.log(StringDecoder.decode("", ""))
		val req = AdSetting.GetAdStrategyRequest.newBuilder()
			.setCommon(CommonParamsFactory.buildCommonParams()).build()
		
		ProcessLifecycleOwner.get().lifecycleScope.launch {
			val call = RequestSigner.post(StringDecoder.decode("", ""), req)
			val clazz = ResponseClass.toKClass(Response.CommonResponse::class.java)
			
			ResponseFlowBuilder
				.createResponseFlow(StringDecoder.decode("", ""), clazz, call, clazz)
				.catch { e ->
					Logger.log(StringDecoder.decode("", "") + e.message)
					onFailed()
				}
				.collect(ResponseCollector(onSuccess, onFailed))
		}
	}
}
