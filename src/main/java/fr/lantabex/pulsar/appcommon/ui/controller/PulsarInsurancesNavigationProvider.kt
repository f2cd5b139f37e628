/*
 * Concrete InsurancesNavigationProvider that adds no members beyond the interface's own.
 */
package fr.lantabex.pulsar.appcommon.ui.controller

import fr.lantabex.pulsar.sdk.ui.controller.navigation.InsurancesNavigationProvider

class PulsarInsurancesNavigationProvider : InsurancesNavigationProvider
