/*
 * Lists the animation states a flip card steps through, and lets callers build a card's data
 * through the enum's name.
 */
package app.flop

/**
 * Animation state of one card: at rest, waiting for its shake, to be flipped, or flipping. The fragment also builds a
 * card as FlopState(flopped, status), which gives the card's data ([FlopState2]).
 */
enum class FlopState {
    STILLNESS,
    STANDBY,
    FLOP,
    RUNNING;

    companion object {
        /**
         * Enum entries cannot be constructed, so this operator is what lets FlopState(a, b)
         * compile; it returns a FlopState2, not an entry.
         */
        operator fun invoke(flopped: Boolean, flopAnimStatus: FlopState): FlopState2 =
            FlopState2(flopped, flopAnimStatus)
    }
}

/** The name the fragment gives the card's animation state. */
typealias FlopAnimStatus = FlopState
