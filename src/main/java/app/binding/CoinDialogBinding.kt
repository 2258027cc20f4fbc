package app.binding

/** The coin wallet dialog's binding under the package one of its users imports it from. */
typealias CoinDialogBinding = app.databinding.CoinDialogBinding
