package fr.lantabex.pulsar.transfer.ui.utils

import android.telephony.PhoneNumberUtils
import android.util.Patterns

import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toCountryIso
import fr.lantabex.pulsar.sdk.utils.formatter.PhoneNumberFormatter
import fr.lantabex.pulsar.ui.widget.country.CountryEnum

internal class ContactUtilWrapper {
    /**
     * Formate le téléphone [phone] en remplaçant les "X" par des puces.
     */
    fun maskPhone(phone: String): String {
        // The bullet is U+2022; only uppercase X is replaced.
        return PhoneNumberFormatter.format(phone)
            .replace("X", "\u2022")
    }

    /**
     * Formate le téléphone [phoneNumber] au format e164: +INDICATIF_PAYSTELEPHONE.
     *
     * @param phoneNumber le téléphone à formater
     * @return le téléphone au format e164, ou null en cas d'erreur.
     */
    fun toE164(phoneNumber: String): String? {
        return try {
            // Numbers without an international prefix are read as French.
            PhoneNumberUtils.formatNumberToE164(
                phoneNumber,
                toCountryIso(CountryEnum.FRANCE.getCountryCode())
            )
        } catch (e: Exception) {
            // Any thrown error maps to null, like the call's own result for an invalid number.
            null
        }
    }

    /**
     * Indique si le texte correspond à une adresse mail valide.
     *
     * @param email le texte à vérifier.
     * @return true si le texte est une adresse mail valide.
     */
    fun isValidEmail(email: String): Boolean {
        // matches() checks the whole text, so any surrounding spaces make it invalid.
        return Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }

    fun maskPhoneWith(phoneNumber: String, replacement: String): String {
        return PhoneNumberFormatter.getMaskFormatter()
            .mask(phoneNumber, replacement)
    }
}
