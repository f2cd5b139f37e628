/*
 * Defines the service types as an enum whose only property is a short string code, drawn from
 * private file-level constants that sit beside numbered request and parameter ids.
 */
package fr.lantabex.pulsar.sdk.domain.model

/**
 * Code service
 */
private const val CODE_PRIVATE = "part"
private const val CODE_PROFESSIONAL = "pro"
private const val CODE_PROTECTED_PERSON = "pp"
private const val CODE_PUBLIC_SECTOR = "sp"
private const val CODE_COMPANY = "ent"

/**
 * Authent request ids
 */
private const val AUTH_REQUEST_ID_PRIVATE = 1
/**
 * Authent request ids run from 1 to 5 in the same order as the service codes above.
 */
private const val AUTH_REQUEST_ID_PROFESSIONAL = 2
private const val AUTH_REQUEST_ID_PROTECTED_PERSON = 3
private const val AUTH_REQUEST_ID_PUBLIC_SECTOR = 4
private const val AUTH_REQUEST_ID_COMPANY = 5

/**
 * Digital param ids
 */
private const val DIGITAL_PARAM_ID_PRIVATE = 1
/**
 * Digital param ids follow the same 1 to 5 numbering, plus 6 for a legal person, which has no
 * service code or enum entry.
 */
private const val DIGITAL_PARAM_ID_PROFESSIONAL = 2
private const val DIGITAL_PARAM_ID_PROTECTED_PERSON = 3
private const val DIGITAL_PARAM_ID_PUBLIC_SECTOR = 4
private const val DIGITAL_PARAM_ID_COMPANY = 5
private const val DIGITAL_PARAM_ID_LEGAL_PERSON = 6

/**
 * List of service types
 */
enum class ServiceType(val code: String) {
    /**
     * Each entry takes its code from the matching constant, so PRIVATE.code is "part" and
     * COMPANY.code is "ent".
     */
    PRIVATE(CODE_PRIVATE),
    PROFESSIONAL(CODE_PROFESSIONAL),
    PROTECTED_PERSON(CODE_PROTECTED_PERSON),
    PUBLIC_SECTOR(CODE_PUBLIC_SECTOR),
    COMPANY(CODE_COMPANY);
}
