/*
 * A fun interface, so a Kotlin lambda can stand in for it; the lambda must accept null.
 */
package app.reward2

/** Told which withdrawal tier (or the novice tier's config) the user chose in a wallet dialog. */
fun interface WalletItemListener {
    fun onWalletItem(walletItemData: CoinBalance?)
}
