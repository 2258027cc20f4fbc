package app.reward2

class ItemComparator : Comparator<WithdrawItem>{
    override fun compare(a: WithdrawItem, b: WithdrawItem): Int {
        return compareValues(a.weight, b.weight)
    }

}
