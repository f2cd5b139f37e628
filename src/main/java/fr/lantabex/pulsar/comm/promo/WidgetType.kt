package fr.lantabex.pulsar.comm.promo

/**
 * Type of native ads to get and display
 */
enum class WidgetType(val value: String) {
    /**
     * Native ads specified value
     */
    NATIVE_AD("'native_ad_app'"),

    /**
     * News topic specified value
     */
    NEWS("'page_de_news_app'"),

    /**
     * News topic specified value
     */
    NEWS_AND_TIPS("'nouveaute_app'"),
    /**
     * Customer topic specified value
     */
    CLIENT("'client_app'"),

    /**
     * Contract topic specified value
     */
    CONTRACT("'contrat_app'")
}
