package adapters

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Call adapter for the modules' Retrofit clients: service methods return the Call itself, handed on
 * to Retrofit's own adapter, so that callbacks come on the platform's callback thread (the main
 * thread on Android).
 */
object CallAdapters {
    @JvmStatic
    fun callAdapterFactory(): CallAdapter.Factory = object : CallAdapter.Factory() {
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) {
                return null
            }
            return retrofit.nextCallAdapter(this, returnType, annotations)
        }
    }
}
