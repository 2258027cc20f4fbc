package app.reward2

data class ExchangeToken(val flag: String)
