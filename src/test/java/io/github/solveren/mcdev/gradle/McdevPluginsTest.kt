/*
 * Checks each platform plugin end to end in an in-process project. demoProject writes and applies
 * a script, and generate runs the meta task's actions by hand. The tests then read the single file
 * written, what processResources depends on, and the compileOnly list. generate needs a project
 * from demoProject, since the task exists only once a plugin is applied.
 */
package io.github.solveren.mcdev.gradle

import java.io.File
import org.gradle.api.Project
import org.gradle.testfixtures.ProjectBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.Arguments.arguments
import org.junit.jupiter.params.provider.MethodSource

/**
 * A project named demo at version 1.0 that applied the script, as a build would.
 */
internal fun demoProject(script: String): Project {
  val project = ProjectBuilder.builder().withName("demo").build()
  // The meta's version key reads this, which is why every expected file shows 1.0.
  project.version = "1.0"
  // The script is written to build.gradle in the project folder first, so the file exists when
  // Gradle applies it.
  project.apply(mapOf("from" to File(project.projectDir, "build.gradle").apply { writeText(script) }))
  return project
}

/**
 * Runs generatePluginMeta's actions as Gradle would and returns the one file it wrote.
 */
internal fun generate(project: Project): File {
  val task = project.tasks.getByName("generatePluginMeta") as PluginMetaGenerateTask
  // Calling the actions by hand skips Gradle's creation of output folders, so the folder is made
  // here.
  val dir = task.outputDir.get().asFile.apply { mkdirs() }
  task.actions.forEach { it.execute(task) }
  // single() fails the test if the task wrote no file or more than one.
  return dir.listFiles()!!.single()
}

class McdevPluginsTest {
  @ParameterizedTest
  @MethodSource("plugins")
  fun `each plugin writes its meta into the resources and adds its API`(
    id: String, script: String, filename: String, content: String, notation: String
  ) {
    val project = demoProject("apply plugin: 'io.github.solveren.mcdev.$id'\n$script")
    val file = generate(project)

    assertEquals(filename, file.name)
    assertEquals(content, file.readText())
    // The meta task must show up here because it is registered as a source folder of the main
    // resources.
    val resourceTasks = project.tasks.getByName("processResources").taskDependencies.getDependencies(null)
    assertTrue(resourceTasks.any { it.name == "generatePluginMeta" })
    val compileOnly = project.configurations.getByName("compileOnly").dependencies
    // The list must hold only the platform API, at the version the script or the plugin default
    // gives.
    assertEquals(listOf(notation), compileOnly.map { "${it.group}:${it.name}:${it.version}" })
  }

  @Test
  fun `the task's filename and format choose the file and its serializer`() {
    val project = demoProject(
      """
      apply plugin: 'io.github.solveren.mcdev.bungeecord'
      pluginMeta.main = 'demo.Main'
      generatePluginMeta {
        filename = 'bungee'
        fileFormat = io.github.solveren.mcdev.gradle.PluginMetaFileFormat.JSON
      }
      """
    )
    val file = generate(project)

    assertEquals("bungee.json", file.name)
    // The keys keep the BungeeCord order (name, main, version), so the format changes only the
    // serializer, not the meta.
    assertEquals("""{"name":"demo","main":"demo.Main","version":"1.0"}""", file.readText())
  }

  companion object {
    private const val SPIGOT_YAML = "name: demo\nversion: 1.0\nmain: demo.Main\n"
    /**
     * Unlike Spigot, BungeeCord's text puts main before version and writes softDepends in camel
     * case.
     */
    private const val BUNGEE_YAML = "name: demo\nmain: demo.Main\nversion: 1.0\nsoftDepends:\n- Vault\n"

    /**
     * Each row gives the plugin id suffix, the script lines after the apply, the expected file
     * name and text, and the one compileOnly notation. Rows that set no version expect the default
     * 1.21, joined with the server suffix.
     */
    @JvmStatic
    fun plugins() = listOf(
      // The API version set after the plugin is applied still counts.
      arguments(
        "spigot",
        "pluginMeta.main = 'demo.Main'\n" +
          "mcdev.apiVersion = new io.github.solveren.mcdev.gradle.version.MinecraftVersion('1.20.6')",
        "plugin.yml", SPIGOT_YAML, "org.spigotmc:spigot-api:1.20.6-R0.1-SNAPSHOT"
      ),
      arguments(
        "purpur", "pluginMeta.main = 'demo.Main'",
        "plugin.yml", SPIGOT_YAML, "org.purpurmc.purpur:purpur-api:1.21-R0.1-SNAPSHOT"
      ),
      arguments(
        "bungeecord", "pluginMeta { main = 'demo.Main'; softDepends = ['Vault'] }",
        "plugin.yml", BUNGEE_YAML, "net.md-5:bungeecord-api:1.21-R0.1-SNAPSHOT"
      ),
      arguments(
        "waterfall", "pluginMeta { main = 'demo.Main'; softDepends = ['Vault'] }",
        "plugin.yml", BUNGEE_YAML, "io.github.waterfallmc:waterfall-api:1.21-R0.1-SNAPSHOT"
      ),
      arguments(
        "velocity", "pluginMeta.main = 'demo.Main'",
        "velocity-plugin.json", """{"id":"demo","name":"demo","version":"1.0","main":"demo.Main"}""",
        "com.velocitypowered:velocity-api:3.3.0-SNAPSHOT"
      )
    )
  }
}
