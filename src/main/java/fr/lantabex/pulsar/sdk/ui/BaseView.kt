package fr.lantabex.pulsar.sdk.ui

/** The view side of an MVP contract (`*Contract.View`), driven by its presenter [P]. */
interface BaseView<P>
