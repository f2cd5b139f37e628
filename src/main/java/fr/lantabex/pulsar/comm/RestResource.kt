package fr.lantabex.pulsar.comm

/**
 * A resource read from a REST data source; [restStatus] tells the HTTP outcome it came with.
 */
interface RestResource {
    var restStatus: ResponseStatus
        get() = ResponseStatus.UNKNOWN
        set(@Suppress("UNUSED_PARAMETER") value) {}
}

enum class ResponseStatus {
    UNKNOWN,
    SUCCESS
}
