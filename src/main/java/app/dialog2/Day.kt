package app.dialog2

data class Day(
    var index: Int,
    var day: String,
    var state: Int
)
