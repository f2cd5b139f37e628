package fr.lantabex.pulsar.directdebit.ui.main.transactions
