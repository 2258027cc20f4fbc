package app.json2

data class ApiResponse(
    val code: Int,
    val msg: String,
    val data: Timestamp?
)

data class Timestamp(
    val timestamp: Long
)
