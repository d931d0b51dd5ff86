/*
 * Configures the platform plugin for PurpurMC: the project extension defaults to the PurpurMC
 * vendor and the latest Minecraft API version, and plugin metadata uses the Spigot format.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.plugins.spigot.SpigotPluginMeta
import io.github.solveren.mcdev.gradle.version.MinecraftVersion
import org.gradle.api.Project

abstract class McdevPurpurPlugin : McdevPlatformPluginBase(ServerVendor.PurpurMC.displayName) {
  override fun configDefaultProjectExtension(extension: McdevProjectExtension) = extension.run {
    defaultVendor(ServerVendor.PurpurMC)
    apiVersion = MinecraftVersion.LATEST
  }

  override fun createPluginMeta(project: Project): PluginMeta = SpigotPluginMeta(project)
}
