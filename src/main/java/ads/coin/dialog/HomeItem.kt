/*
 * Holds one row's icon source, title and content text.
 */
package ads.coin.dialog

data class HomeItem(var homeIcon: String, var homeTitle: String, var homeContent: String)
