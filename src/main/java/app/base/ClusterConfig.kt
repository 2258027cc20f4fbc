/*
 * Collects setup values in a Builder and freezes them into a ClusterConfig. build() copies each
 * builder field into a read-only val, so later builder changes do not reach a config that is
 * already built, though objects such as the JSONObject or PrivacyConfig are shared by reference.
 * Fields can be set through chained with* calls, plain set* calls or the public builder fields.
 * Some members only alias others, while currentActivity and isEnabled() read through to the
 * activity provider and client info on every call.
 */
package app.base

import android.app.Activity
import com.b.w.ad.pangle.gather.ICheckPanglePluginVersionExistingSwitch
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from Builder.build(), and each val is read
 * from the builder at that moment.
 */
class ClusterConfig private constructor(builder: Builder) {
    val debug: Boolean = builder.debug
    val useDefaultStrategy: Boolean = builder.useDefaultStrategy
    val privacyConfig: PrivacyConfig = builder.privacyConfig
    /**
     * Null when no provider was given, and then currentActivity is null too.
     */
    val activityProvider: ActivityProvider? = builder.activityProvider
    val trackListener: TrackListener? = builder.trackListener
    val pluginVersionSwitch: ICheckPanglePluginVersionExistingSwitch? = builder.pluginVersionSwitch
    val customLocalConfig: JSONObject? = builder.customLocalConfig
    val appName: String = builder.appName
    val channel: String = builder.channel
    /**
     * Holds the builder's clientInfo despite its name; isEnabled() reads its isEnabled flag.
     */
    val clusterConfig: ClientInfo = builder.clientInfo
    /**
     * Exposed only through getFilterPairs() and null by default; the builder has no with* method
     * for it, so it is set through the builder's public field.
     */
    private val filterPairs: List<String>? = builder.filterPairs

    val reporter: TrackListener?
        get() = trackListener

    val isUseDefaultStrategy: Boolean
        get() = useDefaultStrategy

    /**
     * Returns this same instance, not a separate copy holding default values.
     */
    val defaultConfig: ClusterConfig
        get() = this

    /**
     * Asks the provider on every read rather than caching, so the result follows whatever activity
     * the provider reports at that moment.
     */
    val currentActivity: Activity?
        get() = activityProvider?.getCurrentActivity()

    fun isEnabled(): Boolean = clusterConfig.isEnabled

    fun getFilterPairs(): List<String>? = filterPairs

    /**
     * Defaults are false for both flags, empty appName and channel, a fresh PrivacyConfig and
     * ClientInfo, and null for the optional fields. Each with* method returns this builder for
     * chaining, and each set* method does the same assignment but returns nothing.
     */
    class Builder {
        @JvmField var debug: Boolean = false
        @JvmField var useDefaultStrategy: Boolean = false
        /**
         * A plain PrivacyConfig returns empty strings, false, zero or null from every method
         * unless a subclass overrides them.
         */
        @JvmField var privacyConfig: PrivacyConfig = PrivacyConfig()
        @JvmField var activityProvider: ActivityProvider? = null
        @JvmField var trackListener: TrackListener? = null
        @JvmField var pluginVersionSwitch: ICheckPanglePluginVersionExistingSwitch? = null
        @JvmField var customLocalConfig: JSONObject? = null
        @JvmField var appName: String = ""
        @JvmField var channel: String = ""
        @JvmField var clientInfo: ClientInfo = ClientInfo()
        /** Price pairs "a,b" for which the AnyThink adapter filters networks; none by default. */
        @JvmField var filterPairs: List<String>? = null

        fun withClientInfo(clientInfo: ClientInfo): Builder {
            this.clientInfo = clientInfo
            return this
        }

        fun withDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun withDefaultStrategy(defaultStrategy: Boolean): Builder {
            this.useDefaultStrategy = defaultStrategy
            return this
        }

        /**
         * Takes only a non-null provider, whereas setActivityProvider also accepts null to clear
         * it.
         */
        fun withActivityProvider(activityProvider: ActivityProvider): Builder {
            this.activityProvider = activityProvider
            return this
        }

        fun withAppName(appName: String): Builder {
            this.appName = appName
            return this
        }

        fun withChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun withPluginVersionSwitch(pluginVersionSwitch: ICheckPanglePluginVersionExistingSwitch): Builder {
            this.pluginVersionSwitch = pluginVersionSwitch
            return this
        }

        fun withCustomLocalConfig(customLocalConfig: JSONObject?): Builder {
            this.customLocalConfig = customLocalConfig
            return this
        }

        fun withPrivacyConfig(config: PrivacyConfig): Builder {
            this.privacyConfig = config
            return this
        }

        fun withTrackListener(listener: TrackListener): Builder {
            this.trackListener = listener
            return this
        }

        /**
         * Can be called more than once, and each call gives a new ClusterConfig holding the
         * builder's current values.
         */
        fun build(): ClusterConfig {
            return ClusterConfig(this)
        }

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        fun setDefaultStrategy(defaultStrategy: Boolean) {
            this.useDefaultStrategy = defaultStrategy
        }

        fun getActivityProvider(): ActivityProvider? {
            return activityProvider
        }

        fun setActivityProvider(activityProvider: ActivityProvider?) {
            this.activityProvider = activityProvider
        }

        fun getAppName(): String {
            return appName
        }

        fun setAppName(appName: String) {
            this.appName = appName
        }

        fun getChannel(): String {
            return channel
        }

        fun setChannel(channel: String) {
            this.channel = channel
        }

        fun getPluginVersionSwitch(): ICheckPanglePluginVersionExistingSwitch? {
            return pluginVersionSwitch
        }

        fun setPluginVersionSwitch(pluginVersionSwitch: ICheckPanglePluginVersionExistingSwitch?) {
            this.pluginVersionSwitch = pluginVersionSwitch
        }

        fun isDebug(): Boolean {
            return debug
        }

        fun isUseDefaultStrategy(): Boolean {
            return useDefaultStrategy
        }

        fun getCustomLocalConfig(): JSONObject? {
            return customLocalConfig
        }

        fun setCustomLocalConfig(customLocalConfig: JSONObject?) {
            this.customLocalConfig = customLocalConfig
        }

        fun getPrivacyConfig(): PrivacyConfig {
            return privacyConfig
        }

        fun setPrivacyConfig(privacyConfig: PrivacyConfig) {
            this.privacyConfig = privacyConfig
        }

        fun getTrackListener(): TrackListener? {
            return trackListener
        }

        fun setTrackListener(trackListener: TrackListener?) {
            this.trackListener = trackListener
        }
    }
}
