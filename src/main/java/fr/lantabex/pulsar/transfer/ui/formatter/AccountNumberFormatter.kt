package fr.lantabex.pulsar.transfer.ui.formatter

/**
 * Formatter utilisé pour formatter des numéros de comptes.
 *
 */
class AccountNumberFormatter : TextSpecialFormatter() {
    override fun getKey(): String {
        return "ACCOUNT_NUMBER"
    }

    override fun getPrefix(): String {
        return "n°"
    }

    /**
     * @param valueToReformat le texte
     * @return le texte formatté
     */
    override fun formatValue(valueToReformat: String): String {
        // Keep in step with getPrefix(), which returns the same text.
        return "n°$valueToReformat"
    }

    /**
     * @param textToFormat le texte à formater ou null si inconnu
     * @return le texte formatté, et par défaut, un texte indiquant que l'on ne connait pas le numéro de compte.
     */
    fun formatOrDefault(textToFormat: String?): String {
        // A null number is replaced by the default text, which still gets the "n°" prefix.
        return formatValue(textToFormat ?: getDefaultText())
    }

    companion object
}
