/*
 * Output formats for plugin metadata; each extension is appended to the base filename.
 */
package io.github.solveren.mcdev.gradle

enum class PluginMetaFileFormat(val extension: String) {
  JSON(".json"),
  YAML(".yml")
}
