package io.github.solveren.mcdev.gradle

import org.gradle.api.tasks.Input

interface IdentifiedPlugin {
  /**
   * As an input, a changed id makes tasks that nest this object out of date.
   */
  @get:Input
  val id: String
}
