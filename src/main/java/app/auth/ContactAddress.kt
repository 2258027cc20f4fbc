package app.auth

/** The looked-up number's details under the name the response parser gives them. */
typealias ContactAddress = LookupItem
