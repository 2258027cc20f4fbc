/*
 * Thin named wrappers that forward to the package-level parsers and serializers.
 */
package app.ads.config

// The parser names callers use; each hands over to the parser of its model.

typealias BottomConfig = WaterfallConfig

object AdConfigJson {
    /**
     * Qualified with the package so it calls the top-level fromJson; unqualified, the call would
     * resolve to this member and recurse.
     */
    fun fromJson(json: String?): AdConfig? = app.ads.config.fromJson(json)
}

object AdConfigJson2 {
    fun parse(json: String?): AdConfig2? = app.ads.config.parse(json)
}

object ParallelConfigJson {
    fun fromJson(json: String?): ParallelConfig? = parseConfig(json)

    fun toJson(config: ParallelConfig) = config.toJson()
}

/**
 * Resolves to the top-level fromJson(json), which takes an argument, not the no-argument String?
 * extension below.
 */
fun String.toAdConfig(): AdConfig? = fromJson(this)

fun String?.fromJson(): AdSlot2? = AdConfigJson3.fromJson(this)

fun AdSlot2.toJson() = AdConfigJson3.toJson(this)
