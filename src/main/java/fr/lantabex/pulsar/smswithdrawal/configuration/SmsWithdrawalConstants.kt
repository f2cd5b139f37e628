package fr.lantabex.pulsar.smswithdrawal.configuration
