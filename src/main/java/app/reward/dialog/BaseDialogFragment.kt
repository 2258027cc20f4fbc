package app.reward.dialog

// The reward dialogs' base under the name their subclasses use
typealias BaseDialogFragment<VB> = BaseBindingActivity<VB>
