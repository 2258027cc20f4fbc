/*
 * A closed set of three badge kinds that tab data can carry.
 */
package ads.coin.dialog

/** The mark a main-screen tab wears beside its icon. */
enum class TabBadgeType {
    NORMAL,
    HOT,
    NEW
}
