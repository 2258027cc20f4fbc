package app.rewards

interface TimesConsumer {
    fun consumeTimes(needTimes: Int)
}
