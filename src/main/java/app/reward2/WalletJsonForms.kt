/*
 * Each extension passes its receiver unchanged as the argument of the top-level function it names,
 * so a null string reaches that function as null.
 */
package app.reward2

import org.json.JSONObject

// The extension forms in which callers use the JSON codecs of WalletItemJson.kt and JsonCodec.kt.

fun String?.fromJson(): WithdrawItem? = toWalletItem(this)

fun String?.parseEntry(): CoinBalance? = parseEntry(this)

fun String?.deserializeWalletPageFrom(): CoinRecord? = parsePage(this)

fun CoinBalance.entryToJson(): JSONObject = entryToJson(this)

fun CoinBalance.toWalletItem(): WithdrawItem = toWalletItem(this)
