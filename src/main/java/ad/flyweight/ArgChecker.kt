package ad.flyweight

import app.text.StringDecoder
import kotlin.jvm.internal.Intrinsics

object ArgChecker {
    @JvmStatic
    fun checkNotNulls(
        key1: String?,
        salt1: String?,
        arg1: String?,
        key2: String?,
        salt2: String?,
        arg2: String?,
        key3: String?,
        salt3: String?,
        arg3: String?
    ) {
        // 第一组检查
        Intrinsics.checkNotNullParameter(arg1, StringDecoder.decode(key1, salt1))

        // 第二组检查
        Intrinsics.checkNotNullParameter(arg2, StringDecoder.decode(key2, salt2))

        // 第三组检查
        Intrinsics.checkNotNullParameter(arg3, StringDecoder.decode(key3, salt3))
    }

    // The same check, in the names callers use.
    @JvmStatic
    fun log(
        key1: String?, salt1: String?, arg1: String?,
        key2: String?, salt2: String?, arg2: String?,
        key3: String?, salt3: String?, arg3: String?
    ) = checkNotNulls(key1, salt1, arg1, key2, salt2, arg2, key3, salt3, arg3)

    @JvmStatic
    fun requireNotNulls(
        key1: String?, salt1: String?, arg1: String?,
        key2: String?, salt2: String?, arg2: String?,
        key3: String?, salt3: String?, arg3: String?
    ) = checkNotNulls(key1, salt1, arg1, key2, salt2, arg2, key3, salt3, arg3)

    // Two checks at once, for arguments of any type.
    @JvmStatic
    fun check(
        key1: String?, salt1: String?, arg1: Any?,
        key2: String?, salt2: String?, arg2: Any?
    ) {
        Intrinsics.checkNotNullParameter(arg1, StringDecoder.decode(key1, salt1))
        Intrinsics.checkNotNullParameter(arg2, StringDecoder.decode(key2, salt2))
    }
}
