/*
 * Both aliases name the one CheckInStore type; they are not separate classes.
 */
package ads.reward

/** The check-in store under the names its callers give it (app.ads.ui.BaseBindingFragment, RewardDialogFragment). */
internal typealias SignManager = CheckInStore

internal typealias SignInStore = CheckInStore
