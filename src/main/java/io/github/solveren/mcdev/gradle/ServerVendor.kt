/*
 * Lists the server platforms whose API goes into compileOnly; each pairs a display name with a
 * module and the fixed server suffix.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.extensions.DependencyHolder
import io.github.solveren.mcdev.gradle.version.Version

/**
 * Server API versions are the Minecraft version followed by "-R0.1-SNAPSHOT".
 */
internal enum class ServerVendor(
  override val displayName: String,
  private val dependency: DependencyHolder
) : PlatformVendor {
  SpigotMC("Spigot", DependencyHolder("org.spigotmc:spigot-api", "-R0.1-SNAPSHOT")),
  PurpurMC("Purpur", DependencyHolder("org.purpurmc.purpur:purpur-api", "-R0.1-SNAPSHOT"));

  /**
   * For example, SpigotMC at version 1.20.6 gives org.spigotmc:spigot-api:1.20.6-R0.1-SNAPSHOT.
   */
  override fun dependencyNotation(version: Version): String = dependency.notation(version.asString())
}
