package app.reward.dialog

object StartState {
    var start = false
}
