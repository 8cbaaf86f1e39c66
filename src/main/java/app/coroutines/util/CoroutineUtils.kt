package app.coroutines.util

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.f_2
import kotlinx.coroutines.B_2
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.coroutines.internal.z_2
import kotlinx.coroutines.w0_2

/**
 * Runs [block] right away in the current thread with the context of
 * [completion] installed, then resumes [completion] unless it suspended.
 * */
fun <R, T> startUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {

    f_2.a(completion).let {
        val result = try {
            val context = completion.context
            val oldValue = ThreadContextKt.c(context, null)
            // The finally block restores the context even when block throws, before the catch
            // below sees it.
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, it)
            } finally {
                // Restore the original context on return from [block]
                ThreadContextKt.a(context, oldValue)
            }
        } catch (e: Throwable) {
            // A throw from block completes the continuation with failure instead of reaching the
            // caller. The return skips the success path.
            it.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes the continuation itself later, so resuming here would resume
        // it twice.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            it.resumeWith(Result.success(result as T))
        }
    }
}

/**
 * Runs [block] with this coroutine as its completion and returns its
 * unboxed final state, or [COROUTINE_SUSPENDED] if it is not done yet.
 * */
fun <T, R> z_2<T>.awaitResult(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Block runs directly in this thread with this coroutine as its completion.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (ex: Throwable) {
        // Exceptions are wrapped and handled like an exceptional completion
        B_2(ex)
    }

    return when {
        result === COROUTINE_SUSPENDED ->
            COROUTINE_SUSPENDED
        else -> {
            val exceptionSignal = s0(result)
            when {
                // A signal equal to w0_2.b is reported as suspended.
                exceptionSignal === w0_2.b -> COROUTINE_SUSPENDED
                // A B_2 signal is unwrapped and its a is thrown to the caller.
                exceptionSignal is B_2 -> throw exceptionSignal.a
                else -> w0_2.h(exceptionSignal)
            }
        }
    }
}

/**
 * Same as awaitResult, except a TimeoutCancellationException raised by this coroutine is not
 * thrown.
 */
fun <T, R> z_2<T>.awaitTimeoutResult(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (ex: Throwable) {
        // Exceptions are wrapped and handled like an exceptional completion
        B_2(ex)
    }

    return when {
        result === COROUTINE_SUSPENDED ->
            COROUTINE_SUSPENDED
        else -> {
            val exceptionSignal = s0(result)
            when {
                exceptionSignal === w0_2.b -> COROUTINE_SUSPENDED
                exceptionSignal is B_2 -> {
                    // A timeout raised by this coroutine itself is not passed on;
                    // the block's own result (or its own exception) is used instead.
                    val potentialEx = (exceptionSignal.a)
                    val isTimeoutEx = potentialEx is TimeoutCancellationException &&
                            potentialEx.a === this
                    if (!isTimeoutEx) {
                        throw potentialEx
                    }
                    // A B_2 here means block itself threw, so that exception wins over the
                    // timeout.
                    if (result is B_2) {
                        throw result.a
                    }
                    // Otherwise block's raw result is returned as the value.
                    result
                }
                else -> w0_2.h(exceptionSignal)
            }
        }
    }
}
