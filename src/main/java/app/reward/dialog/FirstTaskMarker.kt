package app.reward.dialog

class FirstTaskMarker
