/*
 * Mandate category types, each keyed by a numeric code.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.accountssdk.R

enum class CategoryType(val code: Int, val labelRes: Int) {

    SEPA_CORE(1, R.string.z),
    SEPA_INTER_ENTERPRISES(2, R.string.A);

    companion object {

        /**
         * A null or unknown code falls back to SEPA_CORE, so findByCode(7) returns SEPA_CORE.
         */
        fun findByCode(code: Int?) = entries.firstOrNull { it.code == code } ?: SEPA_CORE
    }
}
