/*
 * token and userId are copied from the signed-in user once, when the object is first used, and do
 * not follow later sign-ins unless they are assigned again; level and getMoney are read fresh on
 * each access.
 */
package app.random

import app.account.UserManager
import app.ads.bidding.TaskCoordinator
import app.dialog.AnimationValues
import app.reward2.WalletManager
import kotlin.math.round

/**
 * The user as the user tab shows them: name ([token]) and avatar ([userId]) of the signed-in user, the number of ads
 * they were shown ([level]) and their balance in cents ([getMoney]).
 */
object Wallet {
    var token: String = UserManager.userInfo?.nickname.orEmpty()

    var userId: String = UserManager.userInfo?.avatar.orEmpty()

    val level: Int
        get() = UserManager.clickCount

    /**
     * Scales to cents and rounds half to even, so 0.125 becomes 12.5 and then 12.
     */
    fun getMoney(): Int = round(AnimationValues.toTargetValue(TaskCoordinator, WalletManager.amountFlow.value) * 100).toInt()

    fun hasEnoughMoney(): Boolean = getMoney() > 0
}
