/*
 * Describes a radio group by its list of options and the index of the selected option.
 */
package fr.lantabex.pulsar.edocumentsred.ui.contracts.settings.adapters

interface ContractSettingsRadioGroupData {
    val options: List<Any>
    val selectedIndex: Int
}
