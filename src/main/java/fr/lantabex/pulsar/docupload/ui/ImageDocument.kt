/*
 * Builds an image document's file name by appending its format's extension to the file's name.
 */
package fr.lantabex.pulsar.docupload.ui

fun ImageDocument.buildFileName() = file.name + format.extension
