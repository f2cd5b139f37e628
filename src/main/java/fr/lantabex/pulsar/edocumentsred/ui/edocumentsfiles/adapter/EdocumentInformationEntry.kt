/*
 * Declares an empty marker type with no members, which document-information list entries can
 * implement.
 */
package fr.lantabex.pulsar.edocumentsred.ui.edocumentsfiles.adapter

interface EdocumentInformationEntry
