/*
 * Holds the proxy API modules; they take no suffix, so the version is written exactly as given.
 */
package io.github.solveren.mcdev.gradle.extensions

object ProxyDependencies {
    val VELOCITY_API = DependencyHolder("com.velocitypowered:velocity-api")
    val BUNGEE_CORD_API = DependencyHolder("net.md-5:bungeecord-api")
    val WATERFALL_API = DependencyHolder("io.github.waterfallmc:waterfall-api")
}
