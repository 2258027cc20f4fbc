/*
 * The alias properties are computed getters over the constructor fields, so count follows remain
 * when remain changes. Equality covers only coin, remain and additional, and toJson leaves its
 * work to entryToJson.
 */
package app.reward2

import org.json.JSONObject

/**
 * One withdrawal tier of the server's payment policy: the coins it takes, how many withdrawals of it remain and
 * the task that unlocks it. Callers also read it under the names of the wallet dialog (requiredCoins, count, task).
 */
data class CoinBalance(
    val coin: Int,
    var remain: Int,
    val additional: WithdrawTask?,
) {
    val requiredCoins: Int get() = coin

    val count: Int get() = remain

    val task: WithdrawTask? get() = additional

    fun toJson(): JSONObject = entryToJson(this)
}
