/*
 * Two RouteKey constants for subscription requests: context view and feature user object views.
 */
package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Routes for MyApi Subscription
 **/
enum class MyApiSubscriptionRoutes : RouteKey {
    SUBSCRIPTION_CONTEXT_VIEW,
    FEATURE_USER_OBJECT_VIEWS
}
