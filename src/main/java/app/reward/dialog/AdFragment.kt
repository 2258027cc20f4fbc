/*
 * Declares an empty class with no state and no members beyond Any's.
 */
package app.reward.dialog

class AdFragment
