@file:JvmName("ImmutableVersionKt")

package io.github.solveren.mcdev.gradle.version

/**
 * Wraps the text as-is, with no parsing or checks, so any string is accepted.
 */
fun Version.Companion.from(version: String): Version {
    return ImmutableVersion(version)
}
