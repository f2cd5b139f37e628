package fr.lantabex.pulsar.risk.configuration

import fr.lantabex.pulsar.risk.datasource.repository.TrusteerSdkWrapper
import fr.lantabex.pulsar.risk.domain.repository.ContextualRiskAssessmentRepository
import org.koin.dsl.bind
import org.koin.dsl.module

/** The contextual risk assessment, through the Trusteer engine. */
val riskModule = module {
    single { TrusteerSdkWrapper() } bind ContextualRiskAssessmentRepository::class
}
