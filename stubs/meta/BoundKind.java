// Stand-in for the checker library's meta-annotations that qualifiers/ uses under obfuscated names (meta.*): the
// annotations and members those files name, with no checker behind them.
package meta;

/** Where a default qualifier applies, as qualifiers/ names it. */
public enum BoundKind {
    EXPLICIT_LOWER_BOUND,
    EXPLICIT_UPPER_BOUND
}
