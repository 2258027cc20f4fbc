package databinding

/** The reward home screen's binding under the name its view-binding factory uses. */
typealias RewardHomeBinding = app.databinding.ActivityRewardHomeBinding
