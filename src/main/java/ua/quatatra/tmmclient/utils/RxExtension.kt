/*
 * A null code passes as success, like "OK", and a missing message becomes "". Other failures, such
 * as network errors, pass through untouched.
 */
package ua.quatatra.tmmclient.utils

import io.reactivex.Single
import ua.quatatra.tmmclient.network.models.ApiThrowable
import ua.quatatra.tmmclient.network.models.BaseResponse

/**
 * Turns a reply whose code is not OK into an ApiThrowable error with that code and message.
 */
fun <T : BaseResponse> Single<T>.handleApiError(): Single<T> = flatMap { response ->
    val code = response.code
    if (code != null && code != "OK") Single.error(ApiThrowable(code, response.message ?: ""))
    else Single.just(response)
}
