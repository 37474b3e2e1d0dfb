package app.crypto

import kotlin.jvm.internal.Intrinsics

public object ErrorCodeUtils {
    // Reads the error code, then null-checks two values against the given parameter names.
    @JvmStatic
    public fun errorCodeOf(errorCode: ErrorCode, value: String?, valueName: String, other: String?,
            otherName: String): Int {
        // The code is read first, but a null value or other still throws before it is returned.
        val code = errorCode.code
        // The thrown message uses valueName, and other is checked only when value is non-null.
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(other, otherName)
        return code
    }
}
