package io.github.solveren.mcdev.gradle.version

import com.fasterxml.jackson.annotation.JsonValue

/**
 * A Minecraft release, written into meta files as its plain text.
 */
class MinecraftVersion(private val version: String) : Version {
    @JsonValue
    override fun asString() = version

    companion object {
        val LATEST = MinecraftVersion("1.21")
    }
}
