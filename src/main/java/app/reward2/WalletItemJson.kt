package app.reward2

import app.text.StringDecoder
import org.json.JSONException
import org.json.JSONObject

//Define the conversion method of WithdrawItem
fun WithdrawItem.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), id)
        put(StringDecoder.decode("", ""), cash)
        put(StringDecoder.decode("", ""), cashVisible)
        put(StringDecoder.decode("", ""), flag)
        put(StringDecoder.decode("", ""), weight)
        put(StringDecoder.decode("", ""), needViewCount)
        put(StringDecoder.decode("", ""), novice)
        put(StringDecoder.decode("", ""), huge)
        put(StringDecoder.decode("", ""), pending)
        put(StringDecoder.decode("", ""), fakeNovice)
    }
}

//Define the JSON parsing method of WithdrawItem
fun toWalletItem(json: String?): WithdrawItem? {
    return try {
        val jsonObj = JSONObject(json.orEmpty()) // Handle Null Values
        WithdrawItem(
            id = jsonObj.optInt(StringDecoder.decode("", "")),
            cash = jsonObj.optInt(StringDecoder.decode("", "")),
            cashVisible = jsonObj.optInt(StringDecoder.decode("", "")),
            flag = jsonObj.optString(StringDecoder.decode("", "")),
            weight = jsonObj.optInt(StringDecoder.decode("", "")),
            needViewCount = jsonObj.optInt(StringDecoder.decode("", "")),
            novice = jsonObj.optBoolean(StringDecoder.decode("", "")),
            huge = jsonObj.optBoolean(StringDecoder.decode("", "")),
            pending = jsonObj.optBoolean(StringDecoder.decode("", "")),
            fakeNovice = jsonObj.optBoolean(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null // Use null to indicate parsing failure
    }
}

fun toWalletItem(walletItemData: CoinBalance): WithdrawItem {

    return WithdrawItem(
        id = 0,
        cash = walletItemData.coin / 100,
        cashVisible = walletItemData.coin / 100,
        flag = walletItemData.additional?.flag,
        weight = 1,
        needViewCount = walletItemData.additional?.needViewCount ?: 5,
        novice = false,
        huge = false,
        pending = false,
        fakeNovice = false
    )
}
