package fr.lantabex.pulsar.contact.ui.main.adapters

/** A section title of the contact hub list. */
internal data class Header<T>(val title: T) : ContactMenuEntry

/** The "block my card" row. */
internal class CardBlocking : ContactMenuEntry

/** The "useful numbers" row. */
internal class UsefulNumbers : ContactMenuEntry

/** The "frequently asked questions" row. */
internal class FrequentlyAskedQuestions : ContactMenuEntry

/** The "report a bug" row. */
internal class ReportBug : ContactMenuEntry

/** The "make a suggestion" row. */
internal class MakeSuggestion : ContactMenuEntry
