package fr.lantabex.pulsar.docupload.configuration

import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The document upload module: its configuration. */
val docUploadModule = module {
    single(named("docupload")) { docUploadConfiguration }
}
