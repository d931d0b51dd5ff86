/*
 * Lists the supported proxy vendors, each pairing a display name with a dependency holder that
 * turns a version string into Gradle dependency notation.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.extensions.DependencyHolder
import io.github.solveren.mcdev.gradle.extensions.ProxyDependencies
import io.github.solveren.mcdev.gradle.version.Version

internal enum class ProxyVendor(
  override val displayName: String,
  private val dependency: DependencyHolder
) : PlatformVendor {
  Velocity("Velocity", ProxyDependencies.VELOCITY_API),
  BungeeCord("BungeeCord", ProxyDependencies.BUNGEE_CORD_API),
  Waterfall("Waterfall", ProxyDependencies.WATERFALL_API);

  override fun dependencyNotation(version: Version): String = dependency.notation(version.asString())
}
