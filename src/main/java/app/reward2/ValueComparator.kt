package app.reward2

// 比较器：按 weight 升序排列。
class ValueComparator : Comparator<WithdrawItem> {
    override fun compare(o1: WithdrawItem, o2: WithdrawItem): Int =
        compareValues(o1.weight, o2.weight)
}
