package app.reward.dialog

// The reward dialogs' base under the name RewardDialogFragment2 uses
typealias BaseRewardDialogFragment<VB> = BaseBindingActivity<VB>
