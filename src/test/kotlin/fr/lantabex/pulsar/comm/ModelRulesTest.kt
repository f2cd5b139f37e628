/*
 * Checks two model rules with no backend or Android runtime: the query pairs that the tray view
 * parameter types emit, and which attached document status codes count as valid.
 */
package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalFolder.DigitalFolderAttachedDocumentByStatusBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalFolder.isValid
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationProcessedTraysViewParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationValidateTraysViewParameters
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules the BAPI models hold: tray view queries and attached document statuses. */
class ModelRulesTest {

    @Test
    fun `a trays view query sends its decision code and only the filters given`() {
        // The validate view is an object that sends only decision code 1. The processed view sends
        // code 2 followed by only the non-null filters, so the null middle argument is dropped.
        assertEquals(listOf("decisionOperationCode" to "1"), ReadDecisionOperationValidateTraysViewParameters.toList())
        assertEquals(
            listOf("decisionOperationCode" to "2", "operationType" to "TRANSFER", "operationStatus" to "DONE"),
            ReadDecisionOperationProcessedTraysViewParameters("TRANSFER", null, "DONE").toList()
        )
    }

    @Test
    fun `only status codes 0 and 3 make an attached document valid`() {
        // A status code of 0 or 3 is valid; code 1 and a missing status are both invalid.
        assertEquals(
            listOf(true, false, true, false),
            listOf("0", "1", "3", null).map { DigitalFolderAttachedDocumentByStatusBapi(it?.let { code -> ShortTypologyBapi(code) }).isValid }
        )
    }
}
