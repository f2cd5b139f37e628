package fr.lantabex.pulsar.ui.recyclerview.genericadapter
