package fr.lantabex.pulsar.comm.cache
