package app.reward2

class TaskPriorityComparator : Comparator<WithdrawItem> {
    override fun compare(
        left: WithdrawItem,
        right: WithdrawItem
    ): Int = compareValues(
        left.weight,
        right.weight
    )
}
