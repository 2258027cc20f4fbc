package app.wallet

// Posted on the event bus when a coin dialog closes, so that shown balances are read again
class CoinUpdate
