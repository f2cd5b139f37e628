/*
 * Enumerates the process result steps in declaration order, from START to SUCCESS, each paired
 * with a display text.
 */
package fr.lantabex.pulsar.docupload.ui.processresult

enum class ProcessResultStep(val text: String) {
    START("START"),
    PREPARE_UPLOAD("PREPARE UPLOAD"),
    CALL_EDE("CALL EDE"),
    VALIDATE_UPLOAD("VALIDATE UPLOAD"),
    READ_DATA("READ DATA"),
    SUCCESS("SUCCESS")
}
