/*
 * Converts a Java Class into the Kotlin class reference used as a reply type token. The five
 * methods, the ResponseParsers alias and responseTypeOf all do the same conversion, so any of them
 * can be used.
 */
package app.remoteconfig

import http.KClassRef

/**
 * Type tokens for the reply a call is read as (see [http.toFlow]).
 */
object ClassReferences {
    fun <T : Any> of(type: Class<T>): KClassRef<T> = type.kotlin

    fun <T : Any> toKClass(type: Class<T>): KClassRef<T> = type.kotlin

    fun <T : Any> kClassOf(type: Class<T>): KClassRef<T> = type.kotlin

    fun <T : Any> typeOf(type: Class<T>): KClassRef<T> = type.kotlin

    fun <T : Any> forClass(type: Class<T>): KClassRef<T> = type.kotlin
}

typealias ResponseParsers = ClassReferences

fun <T : Any> responseTypeOf(type: Class<T>): KClassRef<T> = type.kotlin
