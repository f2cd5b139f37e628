package fr.lantabex.pulsar.cards.domain.model.apptoapp

/**
 * Defines the action at each step of the App2App process
 */
sealed interface AppToAppVerificationAction {

    /**
     * SecurPass disclaimer step holding an [activationDate]
     */
    @JvmInline
    value class SecurPassDisclaimerOnValidation(val activationDate: String) : AppToAppVerificationAction

    /**
     * Steps without data are singletons. Only SecurPassDisclaimerOnValidation carries a value:
     * activationDate as an unparsed String.
     */
    data object GoogleDisclaimer : AppToAppVerificationAction

    data object SecurPassDisclaimer : AppToAppVerificationAction

    data object GooglePrivateData : AppToAppVerificationAction

    data object GoogleProtection : AppToAppVerificationAction

    data object Confirmation : AppToAppVerificationAction

    data object Result : AppToAppVerificationAction

}
