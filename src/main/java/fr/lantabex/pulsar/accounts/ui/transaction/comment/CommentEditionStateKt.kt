package fr.lantabex.pulsar.accounts.ui.transaction.comment
