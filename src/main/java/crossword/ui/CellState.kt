/*
 * Plain enum with no data; its ordinals are ANSWERED 0, UNANSWERED 1 and CURRENT 2.
 */
package crossword.ui

/** State of a level cell in the level strip: solved, ahead, or the level being played. */
enum class CellState {
    ANSWERED,
    UNANSWERED,
    CURRENT
}
