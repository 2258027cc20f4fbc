package app.base

/**
 * Privacy settings with defaults of empty strings, false, zero or null. Subclasses override only
 * what they supply.
 */
open class PrivacyConfig {
    open fun getSdkListUrl(): String = ""
    
    open fun getPrivacyPolicyUrl(): String = ""
    
    open fun getPermissionDescUrl(): String = ""
    
    open fun getPersonalInfoUrl(): String = ""
    
    open fun getUserAgreementUrl(): String = ""
    
    open fun isPersonalizedAllowed(): Boolean = false
    
    open fun getDeveloperInfoUrl(): String = ""
    
    open fun getPermissionList(): List<String>? = null
    
    open fun getCollectSwitch(): Int = 0
    
    open fun getThirdPartyListUrl(): String = ""
    
    open fun getConfigVersion(): Int = 0

    /** The ad strategy JSON used until one is fetched, or when the default one is forced. */
    open fun getValue(): String? = null
}
