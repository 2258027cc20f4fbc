package app.reward2

import app.account.UserManager
import app.dialog.CountdownDialog
import app.dialog.WithdrawDialog
import kotlinx.coroutines.CoroutineScope
import app.text.StringDecoder

suspend fun CoroutineScope.ShowDialogCoroutine(fragment: CoinRewardFragment) {
    if (UserManager.ecpmLevel >= 7) {
        if (UserManager.isLoggedIn) {
            WithdrawDialog().show(
                fragment.requireActivity().supportFragmentManager,
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        } else {
            val dialog = EmpowerFragment()
            dialog.setOnClickEmpowerListener(DialogCallback(dialog))
            dialog.show(
                fragment.requireActivity().supportFragmentManager,
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
    } else {
        val dialog = CountdownDialog()
        dialog.activityLauncher = ActivityCallback(fragment)
        dialog.show(
            fragment.requireActivity().supportFragmentManager,
            StringDecoder.decode(
                "",
                ""
            )
        )
    }
}
