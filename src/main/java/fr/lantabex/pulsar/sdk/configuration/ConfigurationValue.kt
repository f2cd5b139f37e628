package fr.lantabex.pulsar.sdk.configuration

/**
 * The value of [config] in the module [configuration], its `%s` placeholders filled with [args]
 * in order; empty when the module or the value is absent.
 */
fun getConfigurationValue(configuration: ModuleConfiguration?, config: TechnicalKey, vararg args: String): String =
    configuration?.getParam(config).orEmpty().format(*args)
