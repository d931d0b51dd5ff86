/*
 * Wraps a plain string as a Version; asString and toString return it, and equality compares it.
 */
@file:JvmName("ImmutableVersionKt")

package io.github.solveren.mcdev.gradle.version

internal data class ImmutableVersion(val version: String) : Version {
    override fun asString() = version

    override fun toString() = asString()
}

fun Version.Companion.from(version: String): Version {
    return ImmutableVersion(version)
}
