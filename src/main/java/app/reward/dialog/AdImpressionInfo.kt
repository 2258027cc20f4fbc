package app.reward.dialog

/** The impression record the reward dialogs keep: the app-wide ad event. */
typealias AdImpressionInfo = app.ad.AdEvent
