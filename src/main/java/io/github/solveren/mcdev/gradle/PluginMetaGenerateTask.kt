/*
 * Gradle task that serializes a nested plugin metadata object into a file in the output directory.
 * The filename and format are optional inputs that fall back to "plugin" and YAML. The chosen
 * format picks both the file extension and the Jackson mapper. Because pluginMeta is @Nested, its
 * annotated properties count as task inputs for up-to-date checks.
 */
package io.github.solveren.mcdev.gradle

import com.fasterxml.jackson.databind.ObjectMapper
import io.github.solveren.mcdev.gradle.util.Jackson
import org.gradle.api.DefaultTask
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.file.RegularFile
import org.gradle.api.provider.Property
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Nested
import org.gradle.api.tasks.Optional
import org.gradle.api.tasks.OutputDirectory
import org.gradle.api.tasks.TaskAction

abstract class PluginMetaGenerateTask : DefaultTask() {
  @get:Nested
  abstract val pluginMeta: Property<PluginMeta>

  @get:Input
  @get:Optional
  abstract val filename: Property<String>

  @get:Input
  @get:Optional
  abstract val fileFormat: Property<PluginMetaFileFormat>

  @get:OutputDirectory
  abstract val outputDir: DirectoryProperty

  private val outputFile: Provider<RegularFile>
    get() = outputDir.file(pluginMetaFilename)

  /**
   * With both inputs unset this yields "plugin.yml"; filename "bungee" with JSON yields
   * "bungee.json".
   */
  private val pluginMetaFilename: String
    get() = "${filename.getOrElse(DEFAULT_PLUGIN_META_FILENAME)}${
      fileFormat.getOrElse(DEFAULT_PLUGIN_META_FILE_FORMAT).extension
    }"

  /**
   * Only YAML selects the YAML mapper; every other format is written with the JSON mapper.
   */
  private val serializer: ObjectMapper
    get() = fileFormat.orElse(DEFAULT_PLUGIN_META_FILE_FORMAT).map { format ->
      if (format == PluginMetaFileFormat.YAML) Jackson.YAML_MAPPER else Jackson.JSON_MAPPER
    }.get()

  @TaskAction
  fun run() {
    // Overwrites any existing file; pluginMeta must be set, since get() on an unset property
    // throws.
    outputFile.get().asFile.writeText(serializer.writeValueAsString(pluginMeta.get()))
  }

  companion object {
    private const val DEFAULT_PLUGIN_META_FILENAME = "plugin"
    private val DEFAULT_PLUGIN_META_FILE_FORMAT = PluginMetaFileFormat.YAML
  }
}
