/*
 * Plugs BungeeCord into the shared base: the vendor defaults to BungeeCord, the API version starts
 * at the latest known one, and the meta object is a BungeeCord meta bound to the project.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.plugins.bungeecord.BungeeCordPluginMeta
import io.github.solveren.mcdev.gradle.version.Version
import io.github.solveren.mcdev.gradle.version.from
import org.gradle.api.Project

abstract class McdevBungeeCordPlugin : McdevPlatformPluginBase(ProxyVendor.BungeeCord.displayName) {
  override fun configDefaultProjectExtension(extension: McdevProjectExtension) = extension.run {
    defaultVendor(ProxyVendor.BungeeCord)
    // Set when the plugin is applied, so a version the build script sets later replaces it.
    apiVersion = BUNGEECORD_API_LATEST_VERSION
  }

  override fun createPluginMeta(project: Project): PluginMeta = BungeeCordPluginMeta(project)

  companion object {
    val BUNGEECORD_API_LATEST_VERSION = Version.from("1.21-R0.1-SNAPSHOT")
  }
}
