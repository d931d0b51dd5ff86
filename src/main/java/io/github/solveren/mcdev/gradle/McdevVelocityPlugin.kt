/*
 * Plugs Velocity into the shared base: the vendor defaults to Velocity, the API version starts at
 * the latest known one, and the meta object is a Velocity meta. It is the only platform shown that
 * also reshapes the generate task, away from plugin.yml.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.plugins.velocity.VelocityPluginMeta
import io.github.solveren.mcdev.gradle.version.Version
import io.github.solveren.mcdev.gradle.version.from
import org.gradle.api.Project

abstract class McdevVelocityPlugin : McdevPlatformPluginBase(ProxyVendor.Velocity.displayName) {
  override fun configDefaultProjectExtension(extension: McdevProjectExtension) = extension.run {
    defaultVendor(ProxyVendor.Velocity)
    apiVersion = VELOCITY_API_LATEST_VERSION
  }

  override fun createPluginMeta(project: Project): PluginMeta = VelocityPluginMeta(project)

  /**
   * Velocity reads its meta from velocity-plugin.json.
   */
  override fun configGenerateTask(task: PluginMetaGenerateTask) {
    // The name carries no extension; the format supplies it, so this yields velocity-plugin.json.
    task.filename.set("velocity-plugin")
    task.fileFormat.set(PluginMetaFileFormat.JSON)
  }

  companion object {
    val VELOCITY_API_LATEST_VERSION = Version.from("3.3.0-SNAPSHOT")
  }
}
