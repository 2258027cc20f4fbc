/*
 * Extension functions that let callers reach LottieAnimationView methods under the names they use;
 * each passes straight to one library call, and only setAnimationFile adds a check.
 */
package app.dialog2

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/*
 * The check-in dialogs call Lottie's LottieAnimationView under renamed (obfuscated) names and two older ones;
 * these forward them to the library's methods. Their asset names are hidden strings, which decode to nothing in this
 * build: Lottie fails on a blank name (it throws on the main thread), so no animation is loaded for one.
 */

fun LottieAnimationView.Dggg1gD848g(folder: String) = setImageAssetsFolder(folder)

/**
 * Resolves to the setAnimationFile extension below, so an empty name is skipped here too.
 */
fun LottieAnimationView.D957rrDr1rr(assetName: String) = setAnimationFile(assetName)

fun LottieAnimationView.C3Cqq341qqq(listener: Animator.AnimatorListener) = addAnimatorListener(listener)

fun LottieAnimationView.Cyy1yC402yy() = playAnimation()

fun LottieAnimationView.C9792kkCkkk() = cancelAnimation()

fun LottieAnimationView.setAssetFolder(folder: String) = setImageAssetsFolder(folder)

fun LottieAnimationView.setAnimationFile(assetName: String) {
    // Only an empty name is skipped; any other string, blank ones included, goes on to
    // setAnimation.
    if (assetName.isNotEmpty()) {
        setAnimation(assetName)
    }
}
