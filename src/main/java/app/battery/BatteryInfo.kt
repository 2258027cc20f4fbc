package app.battery

class BatteryInfo(
    var health: Int,
    var temperature: Float,
    var voltage: Int,
    var capacity: Double,
    var total: Int,
    var current: Int,
    var status: Int
) {

    val baseScale: Float
        get() = capacity.toFloat() / 3000.0f

    fun getScale400(): Float {
        return baseScale * 400
    }

    fun getCurrentRatio400(): Float {
        return power / getScale400()
    }

    fun getCurrentRatio250(): Float {
        return power / getScale250()
    }

    fun getScale250(): Float {
        return baseScale * 250
    }

    val power: Float
        get() {
            return capacity.toFloat() / 100 * current
        }

    fun getScale320(): Float {
        return baseScale * 320
    }

    fun getCurrentRatio320(): Float {
        return power / getScale320()
    }

    fun getScale350(): Float {
        return baseScale * 350
    }

    fun getCurrentRatio350(): Float {
        return power / getScale350()
    }
}
