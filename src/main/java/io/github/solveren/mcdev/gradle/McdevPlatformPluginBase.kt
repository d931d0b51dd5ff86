package io.github.solveren.mcdev.gradle

import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.plugins.JavaPlugin
import org.gradle.api.plugins.JavaPluginExtension

/**
 * Joins a platform's parts: the `mcdev` extension, the `pluginMeta` block, the task that writes the
 * meta file into the main resources, and the platform API in compileOnly.
 */
abstract class McdevPlatformPluginBase(private val platformName: String) : Plugin<Project> {
  protected abstract fun configDefaultProjectExtension(extension: McdevProjectExtension)

  protected abstract fun createPluginMeta(project: Project): PluginMeta

  /**
   * Platforms whose meta file is not plugin.yml set its name and format here.
   */
  protected open fun configGenerateTask(task: PluginMetaGenerateTask) {}

  override fun apply(project: Project) {
    project.pluginManager.apply(JavaPlugin::class.java)
    val extension = project.extensions.create("mcdev", McdevProjectExtension::class.java)
    configDefaultProjectExtension(extension)
    val pluginMeta = createPluginMeta(project)
    project.extensions.add("pluginMeta", pluginMeta)

    val generateTask = project.tasks.register("generatePluginMeta", PluginMetaGenerateTask::class.java) {
      it.description = "Generates the $platformName plugin meta file."
      it.pluginMeta.set(pluginMeta)
      it.outputDir.set(project.layout.buildDirectory.dir("generated/mcdev"))
      configGenerateTask(it)
    }
    // The task as a source folder brings its output and its task dependency into the jar.
    project.extensions.getByType(JavaPluginExtension::class.java).sourceSets.named("main") {
      it.resources.srcDir(generateTask)
    }
    // Read lazily, so what the build script sets after applying the plugin counts.
    project.dependencies.addProvider(
      JavaPlugin.COMPILE_ONLY_CONFIGURATION_NAME,
      extension.vendor.map { it.dependencyNotation(extension.apiVersion) }
    )
  }
}
