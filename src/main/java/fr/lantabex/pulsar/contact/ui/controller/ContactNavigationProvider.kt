package fr.lantabex.pulsar.contact.ui.controller
