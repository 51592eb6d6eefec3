package com.netflix.d.d

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A [FunctionReferenceImpl] for [Any.toString], used as the default message mapping of
 * [AuthFailureError.NetworkError].
 */
internal object ToStringReference : FunctionReferenceImpl(1, Any::class.java, "toString", "toString()Ljava/lang/String;", 0), Function1<Any, String> {
    fun toText(receiver: Any): String = receiver.toString()

    override fun invoke(receiver: Any) = toText(receiver)
}
