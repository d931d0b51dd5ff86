/*
 * Holds the fields of a Spigot plugin descriptor, with name, version and description taken from
 * the Gradle project, for Jackson to write out in the key order that the class annotation fixes.
 * Gradle's input annotations on the getters mark the values as task inputs, and the command and
 * permission containers are nested inputs. Jackson property names map Kotlin names to descriptor
 * keys such as "softdepend" and "api-version". Because the authors setter writes to author, the
 * order of assignment matters.
 */
package io.github.solveren.mcdev.gradle.plugins.spigot

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import io.github.solveren.mcdev.gradle.NamedPlugin
import io.github.solveren.mcdev.gradle.PluginMeta
import io.github.solveren.mcdev.gradle.version.MinecraftVersion

import org.gradle.api.NamedDomainObjectContainer
import org.gradle.api.Project
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.Nested
import org.gradle.api.tasks.Optional

@JsonPropertyOrder(
    "name", "provides", "version", "main", "author", "authors", "contributors", "description", "website",
    "prefix", "load", "depend", "softdepend", "loadbefore", "commands", "permissions", "default-permission",
    "awareness", "api-version", "libraries"
)
class SpigotPluginMeta(project: Project) : PluginMeta, NamedPlugin {
    override var name = project.name
    override var main: String = ""
    override var version: String? = project.version.toString()
        get() = field!!
        set(value) {
            // checkNotNull throws IllegalStateException, and the initial value comes from
            // toString(), so the field never holds null and the getter's !! cannot fail.
            checkNotNull(value) { "version cannot be null" }
            field = value
        }
    override var description: String? = project.description

    @get:Input
    @get:Optional
    var provides: String? = null

    /**
     * An internal getter gets a mangled JVM name, so the explicit JSON name keeps the key
     * "author".
     */
    @get:Input
    @get:Optional
    @get:JsonProperty("author")
    internal var author: String? = null

    // A single author is stored in `author` instead of `authors`
    @get:Input
    @get:Optional
    var authors: List<String> = emptyList()
        set(value) {
            // For example, listOf("A") sets author to "A" and leaves authors empty, overwriting
            // any earlier author; listOf("A", "B") and an empty list are stored as given, and
            // author is left unchanged.
            if (value.size == 1) {
                author = value[0]
                field = emptyList()
            } else {
                field = value
            }
        }

    @get:Input
    @get:Optional
    var contributors: List<String> = emptyList()

    @get:Input
    @get:Optional
    var website: String? = null

    @get:Input
    @get:Optional
    var prefix: String? = null

    @get:Input
    @get:Optional
    var load: String? = null

    @get:Input
    @get:Optional
    var depend: List<String> = emptyList()

    @get:Input
    @get:Optional
    @get:JsonProperty("softdepend")
    var softDepend: List<String> = emptyList()

    @get:Input
    @get:Optional
    @get:JsonProperty("loadbefore")
    var loadBefore: List<String> = emptyList()

    @get:Nested
    var commands: NamedDomainObjectContainer<Command> = project.container(Command::class.java)

    @get:Nested
    var permissions: NamedDomainObjectContainer<Permission> = project.container(Permission::class.java)

    @get:Input
    @get:Optional
    @get:JsonProperty("default-permission")
    var permissionDefault: PermissionDefault? = null

    @get:Input
    @get:Optional
    var awareness: Set<String> = emptySet()

    @get:Input
    @get:Optional
    @get:JsonProperty("api-version")
    var apiVersion: MinecraftVersion? = null

    @get:Input
    @get:Optional
    var libraries: List<String> = emptyList()

    data class Command(
        @JsonIgnore
        @get:Input
        val name: String
    ) {
        @get:Input
        @get:Optional
        var description: String? = null

        @get:Input
        @get:Optional
        var aliases: List<String> = emptyList()
        // Marked internal to Gradle so it is not tracked apart from aliases. The getter returns
        // null when aliases is empty, and the setter replaces the whole list with one entry.
        @get:Internal
        var alias: String?
            get() = aliases.firstOrNull()
            set(value) {
                checkNotNull(value) { "alias cannot be null" }
                aliases = listOf(value)
            }

        @get:Input
        @get:Optional
        var permission: String? = null

        @get:Input
        @get:Optional
        @get:JsonProperty("permission-message")
        var permissionMessage: String? = null

        @get:Input
        @get:Optional
        var usage: String? = null
    }

    /**
     * As with Command, equality depends on name alone.
     */
    data class Permission(
        @JsonIgnore
        @get:Input
        val name: String
    ) {
        @get:Input
        @get:Optional
        var description: String? = null

        @get:Input
        @get:Optional
        var default: PermissionDefault? = null

        @get:Input
        @get:Optional
        var children: Map<String, Boolean> = emptyMap()
    }

    enum class PermissionDefault {
        FALSE, NOT_OP, OP, TRUE
    }
}
