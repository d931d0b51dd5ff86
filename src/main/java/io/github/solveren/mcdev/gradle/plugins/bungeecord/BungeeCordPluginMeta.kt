package io.github.solveren.mcdev.gradle.plugins.bungeecord

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import io.github.solveren.mcdev.gradle.NamedPlugin
import io.github.solveren.mcdev.gradle.PluginMeta

import org.gradle.api.Project
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Optional

/**
 * Fixes the key order in the serialized output; each entry has to match a property's JSON name,
 * such as "softDepends" below.
 */
@JsonPropertyOrder("name", "main", "version", "author", "depends", "softDepends", "description", "libraries")
class BungeeCordPluginMeta(project: Project) : PluginMeta, NamedPlugin {
    override var name = project.name
    override var main: String = ""
    override var version: String? = project.version.toString()
    override var description: String? = project.description

    /**
     * Input plus Optional means a change reruns the task, while a null value still passes
     * validation.
     */
    @get:Input
    @get:Optional
    var author: String? = null

    @get:Input
    @get:Optional
    var depends: List<String> = emptyList()

    @get:Input
    @get:Optional
    @get:JsonProperty("softDepends")
    var softDepends: List<String> = emptyList()

    /**
     * Maven artifact strings like `org.postgresql:postgresql:42.2.5`
     */
    @get:Input
    @get:Optional
    var libraries: List<String> = emptyList()
}
