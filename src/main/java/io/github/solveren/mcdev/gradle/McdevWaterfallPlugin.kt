/*
 * Configures the platform plugin for the Waterfall proxy: the extension defaults to the Waterfall
 * vendor with BungeeCord's latest API version, and plugin metadata uses the BungeeCord format.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.plugins.bungeecord.BungeeCordPluginMeta
import org.gradle.api.Project

abstract class McdevWaterfallPlugin : McdevPlatformPluginBase(ProxyVendor.Waterfall.displayName) {
  override fun configDefaultProjectExtension(extension: McdevProjectExtension) = extension.run {
    defaultVendor(ProxyVendor.Waterfall)
    apiVersion = McdevBungeeCordPlugin.BUNGEECORD_API_LATEST_VERSION
  }

  override fun createPluginMeta(project: Project): PluginMeta = BungeeCordPluginMeta(project)
}
