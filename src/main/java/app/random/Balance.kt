package app.random

/** A group's totals: how many users and how much money. */
data class Balance(var count: Int, var money: Int)
