package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.version.Version
import org.gradle.api.provider.Property

/**
 * The `mcdev` block: which platform API goes to compileOnly, and at which version.
 */
abstract class McdevProjectExtension {
  abstract val vendor: Property<PlatformVendor>

  var apiVersion: Version = Version.UNKNOWN

  /**
   * Sets the vendor unless the build script chose one.
   */
  fun defaultVendor(vendor: PlatformVendor) {
    this.vendor.convention(vendor)
  }
}
