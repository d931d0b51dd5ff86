/*
 * Common plugin metadata: a main class plus a version and description that may be null and are
 * optional Gradle inputs.
 */
package io.github.solveren.mcdev.gradle

import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Optional

interface PluginMeta : MainProvider {
  override var main: String

  @get:Input
  @get:Optional
  var version: String?

  @get:Input
  @get:Optional
  var description: String?
}
