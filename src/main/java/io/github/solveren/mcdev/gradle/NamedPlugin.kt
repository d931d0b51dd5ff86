/*
 * Exposes a plugin name that Gradle tracks as a task input.
 */
package io.github.solveren.mcdev.gradle

import org.gradle.api.tasks.Input

interface NamedPlugin {
  @get:Input
  val name: String
}
