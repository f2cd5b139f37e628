package fr.lantabex.pulsar.comm

/**
 * Holds the path templates of the registered route maps and fills their `%s` slots in order.
 */
class RouteResolver {

    private val paths = mutableMapOf<RouteKey, String>()

    fun register(routes: Map<out RouteKey, String>) {
        paths.putAll(routes)
    }

    fun resolve(route: RouteKey, vararg args: Any?): String {
        val template = paths[route] ?: throw IllegalArgumentException("No path registered for route $route")
        return template.format(*args)
    }
}
