// Stand-in for haroldadmin's NetworkResponseAdapter (com.haroldadmin.cnradapter, not served by any
// registry here): the result type that the Retrofit services return, one case per outcome.
package com.haroldadmin.cnradapter

import okhttp3.Headers
import retrofit2.Response
import java.io.IOException

sealed interface NetworkResponse<S : Any, E : Any> {

    /** Any failed call: the parsed error body (server errors only) and the cause. */
    sealed interface Error<S : Any, E : Any> : NetworkResponse<S, E> {
        val body: E?
        val error: Throwable
    }

    /** A 2xx response with its converted body. */
    data class Success<S : Any, E : Any>(val body: S, val response: Response<*>) : NetworkResponse<S, E> {
        val code: Int get() = response.code()
        val headers: Headers get() = response.headers()
    }

    /** A non-2xx response; body is its error body converted to E, or null when it had none or did not parse. */
    data class ServerError<S : Any, E : Any>(override val body: E?, val response: Response<*>?) : Error<S, E> {
        val code: Int? get() = response?.code()
        val headers: Headers? get() = response?.headers()
        override val error: Throwable
            get() = IOException("Network server error: ${response?.code()}")
    }

    /** The call failed on the network (an IOException). */
    data class NetworkError<S : Any, E : Any>(override val error: IOException) : Error<S, E> {
        override val body: E? get() = null
    }

    /** Anything else: a body that could not be converted, an empty 2xx body, a thrown exception. */
    data class UnknownError<S : Any, E : Any>(override val error: Throwable, val response: Response<*>? = null) : Error<S, E> {
        override val body: E? get() = null
    }
}
