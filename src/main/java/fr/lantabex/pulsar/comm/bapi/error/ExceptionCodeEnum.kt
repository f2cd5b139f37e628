package fr.lantabex.pulsar.comm.bapi.error

/**
 * Retourne [true] si l'erreur nécessite une action de l'utilisateur [false] sinon
 */
fun BAPIException.errorRequiresAction(): Boolean =
    ExceptionCodeEnum.entries.find { it.code == codeError }
        ?.let {
            // Only a code whose displayAndCatchError flag is set and displayErrorOnly flag is
            // unset counts as needing action. A code with both flags, or a codeError not in the
            // enum, returns false.
            !it.displayErrorOnly && it.displayAndCatchError
        }
        ?: false

/**
 * Retourne le message de l'erreur si elle doit être affichée, null sinon
 */
fun Throwable.getMessageToDisplay() = (this as? BAPIException)
    ?.takeIf { it.isGlobalBapiExceptionAndHasToBeDisplayed }
    ?.message

/**
 * Retourne [true] si l'erreur doit seulement être affichée [false] sinon
 */
fun BAPIException.hasToBeDisplayedOnly(): Boolean =
    ExceptionCodeEnum.entries.find { it.code == codeError }
        ?.let { it.displayErrorOnly && !it.displayAndCatchError }
        ?: false


/**
 * Retourne [true] si l'erreur doit être affichée [false] sinon
 */
val BAPIException.isGlobalBapiExceptionAndHasToBeDisplayed: Boolean
    get() = ExceptionCodeEnum.entries.find { it.code == codeError }
        ?.let { it.displayErrorOnly || it.displayAndCatchError }
        ?: false
