/*
 * Exception holding an HTTP status and either parsed errors or the raw body text.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.error

import okhttp3.Response

open class MyApiException(
    private val statusCode: Int,
    private var errors: List<MyApiError>? = null,
    private val responseBody: String = ""
) : Exception() {

    constructor(response: Response, myApiErrors: MyApiErrors) : this(response.code, myApiErrors.errors)
    constructor(code: Int, response: String?) : this(code, null, response ?: "")

    /**
     * Gives the text null when the list is empty or absent, or when the first code is null.
     */
    fun getFirstErrorCode(): String = errors?.firstOrNull()?.code.toString()

    /**
     * Joins errors by newline or falls back to the body, and a result of exactly null becomes
     * empty.
     */
    override val message: String
        get() = (errors?.joinToString(separator = "\n") ?: responseBody)
            .takeIf { it != "null" }
            .orEmpty()
}
