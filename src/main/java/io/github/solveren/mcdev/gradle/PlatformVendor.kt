/*
 * Names a platform vendor and builds its dependency notation for a version.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.version.Version

interface PlatformVendor {
  val displayName: String

  fun dependencyNotation(version: Version): String
}
