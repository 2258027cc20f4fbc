package app.reward2

class WalletPlaceholder
