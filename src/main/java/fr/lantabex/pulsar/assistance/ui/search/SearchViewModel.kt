package fr.lantabex.pulsar.assistance.ui.search
