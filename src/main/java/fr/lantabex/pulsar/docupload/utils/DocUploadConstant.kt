package fr.lantabex.pulsar.docupload.utils
