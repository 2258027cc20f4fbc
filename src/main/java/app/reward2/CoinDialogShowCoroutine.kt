package app.reward2

import app.account.UserManager
import app.dialog.CountdownDialog
import app.dialog.WithdrawDialog
import app.text.StringDecoder

fun CoinRewardDialog.CoinDialogShowCoroutine() {
            if (UserManager.instance.getEcpmLevel() >= 7) {
                    if (UserManager.instance.isLoggedIn()) {
                            val withdrawDialog = WithdrawDialog()
                            withdrawDialog.show(
                                    this@CoinDialogShowCoroutine.requireActivity().supportFragmentManager,
                                    StringDecoder.decode("", ""))
                        }
                    else {
                            val emFragment = EmpowerFragment()
                            emFragment.setListener(DismissListener(emFragment))
                            emFragment.show(
                                    this@CoinDialogShowCoroutine.requireActivity().supportFragmentManager,
                                    StringDecoder.decode("", ""))
                        }
                }
            else {
                    val countdownDialog = CountdownDialog()
                    countdownDialog.dismissListener = ApiGatedCallback(this@CoinDialogShowCoroutine)
                    countdownDialog.show(
                            this@CoinDialogShowCoroutine.requireActivity().supportFragmentManager,
                            StringDecoder.decode("", ""))
                }
            return
        }
