package fr.lantabex.pulsar.sdk.domain.model

/**
 * Info of Societe Generale bank stored in static constant.
 */
private const val SOCIETE_GENERALE_NAME = "Société Générale"
private const val CAISSE_EPARGNE_UUID = "13949b61-e3e6-50ed-9d82-451943ec35d0"

/**
 * Definition of UUIDs of banks:
 * Caisse d'Epargne = 13949b61-e3e6-50ed-9d82-451943ec35d0.
 * Banque populaire = de508df8-aa37-537e-a05f-1379526dfa84.
 * Société Générale = f5c29767-1bc8-5337-9e4e-68a0fbd91c9a.
 */
private const val BANQUE_POPULAIRE_UUID = "de508df8-aa37-537e-a05f-1379526dfa84"
private const val SOCIETE_GENERALE_UUID = "f5c29767-1bc8-5337-9e4e-68a0fbd91c9a"

/**
 * List of Banks UUID supported by SDK
 */
enum class BankEnum(val code: String) {
    /**
     * Each entry's code is the bank's UUID string exactly as defined above, in lower case with
     * hyphens.
     */
    CAISSE_EPARGNE(CAISSE_EPARGNE_UUID),
    BANQUE_POPULAIRE(BANQUE_POPULAIRE_UUID),
    SOCIETE_GENERALE(SOCIETE_GENERALE_UUID);
}
