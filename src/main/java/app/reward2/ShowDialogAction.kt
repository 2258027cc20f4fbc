package app.reward2

import app.account.UserManager
import app.dialog.CountdownDialog
import app.dialog.WithdrawDialog
import app.text.StringDecoder

fun showDialogAction(fragment: RewardAdFragment) {
    if (UserManager.ecpmLevel >= 7) {
        // 显示提现对话框
        if (UserManager.isLoggedIn) {
            WithdrawDialog().show(fragment.supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            val dialog = EmpowerFragment()
            dialog.setListener(ConfirmDialogListener(dialog))
            dialog.show(fragment.supportFragmentManager, StringDecoder.decode("", ""))
        }
    } else {
        CountdownDialog().apply {
            dismissListener = PermissionCallback(fragment)
            show(fragment.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
