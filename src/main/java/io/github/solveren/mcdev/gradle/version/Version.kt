package io.github.solveren.mcdev.gradle.version

/**
 * Version of a platform.
 */
interface Version {
    /**
     * Convert this version to a [String].
     */
    fun asString(): String

    companion object {
        /**
         * Fixed fallback that is built through from, so asString() returns "unknown".
         */
        val UNKNOWN: Version = Version.from("unknown")
    }
}
