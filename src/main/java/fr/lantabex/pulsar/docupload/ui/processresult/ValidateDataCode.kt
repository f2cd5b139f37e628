/*
 * Maps each validation code constant to the string value it carries.
 */
package fr.lantabex.pulsar.docupload.ui.processresult

enum class ValidateDataCode(val value: String) {
    LAD_SEND("0"),
    LAD_SENT("1"),
    LAD_WAITING("2"),
    OK("3"),
    LAD_KO("4")
}
