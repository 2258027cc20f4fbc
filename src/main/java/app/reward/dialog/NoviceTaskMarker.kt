package app.reward.dialog

class NoviceTaskMarker
