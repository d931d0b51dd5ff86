/*
 * Holds the metadata of a Velocity plugin, defaulting id, name, version and description from the
 * Gradle project, with main starting empty. The Gradle annotations mark which properties are task
 * inputs, and the Jackson property order fixes the key order when the metadata is serialized.
 */
package io.github.solveren.mcdev.gradle.plugins.velocity

import com.fasterxml.jackson.annotation.JsonPropertyOrder

import io.github.solveren.mcdev.gradle.IdentifiedPlugin
import io.github.solveren.mcdev.gradle.PluginMeta

import org.gradle.api.Project
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Nested
import org.gradle.api.tasks.Optional

@JsonPropertyOrder("id", "name", "version", "description", "url", "authors", "dependencies", "main")
class VelocityPluginMeta(project: Project) : PluginMeta, IdentifiedPlugin {
    override var main = ""
    /**
     * This is read once at construction, so later changes to the project version are not picked
     * up.
     */
    override var version: String? = project.version.toString()
    override var description = project.description

    override val id: String = project.name
    @get:Input @get:Optional var name: String? = project.name
    @get:Input @get:Optional var url: String? = null
    @get:Input @get:Optional var authors: List<String> = emptyList()
    @get:Nested var dependencies: List<Dependency> = emptyList()

    /**
     * Each dependency is a nested input; optional defaults to false when not given.
     */
    data class Dependency(@get:Input val id: String, @get:Input val optional: Boolean = false)
}
