package io.github.solveren.mcdev.gradle

import org.gradle.api.tasks.Input

interface MainProvider {
  /**
   * The plugin's main class. As an input, a change makes the meta task out of date.
   */
  @get:Input
  val main: String
}
