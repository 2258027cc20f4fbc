package app.rewards

class Nullable2
