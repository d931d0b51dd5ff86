package io.github.solveren.mcdev.gradle.extensions

/**
 * A platform API module; its notation only lacks the version, to which the suffix is appended.
 */
class DependencyHolder(private val module: String, private val versionSuffix: String = "") {
    fun notation(version: String) = "$module:$version$versionSuffix"
}
