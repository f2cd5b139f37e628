/*
 * Holds a category's title, projects, needs, link and footnote as mutable fields, with no mapping
 * logic of its own.
 */
package fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.detail

data class OffersDetailCategoryV2Entity(
    var title: String,
    var projects: List<OffersProjectEntity>,
    var needs: List<OffersNeedsEntity>,
    var linkLabel: String,
    var linkUrl: String,
    var footnote: String
)
