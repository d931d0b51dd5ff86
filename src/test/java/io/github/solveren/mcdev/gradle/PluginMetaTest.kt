/*
 * Checks what the Spigot meta writes and that Gradle accepts the annotated types the meta task
 * nests. The YAML tests go through demoProject and generate, so they cover the whole task path.
 * They compare the full text, so key names, order and spacing matter as well as values.
 */
package io.github.solveren.mcdev.gradle

import io.github.solveren.mcdev.gradle.plugins.bungeecord.BungeeCordPluginMeta
import io.github.solveren.mcdev.gradle.plugins.spigot.SpigotPluginMeta
import io.github.solveren.mcdev.gradle.plugins.velocity.VelocityPluginMeta
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.api.internal.tasks.properties.TaskScheme
import org.gradle.internal.reflect.DefaultTypeValidationContext
import org.gradle.testfixtures.ProjectBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PluginMetaTest {
  /**
   * Puts the given lines in a pluginMeta block after applying the spigot plugin, then returns the
   * written file's text.
   */
  private fun spigotYaml(meta: String) =
    generate(demoProject("apply plugin: 'io.github.solveren.mcdev.spigot'\npluginMeta {\n$meta\n}")).readText()

  @Test
  fun `a Spigot meta is written with the keys, in the order, that servers read`() {
    // delegate.default is needed because default alone is a Groovy keyword.
    val yaml = spigotYaml(
      """
      main = 'demo.Main'
      authors = ['Ann']
      softDepend = ['Vault']
      loadBefore = ['Shop']
      commands.create('hello') { alias = 'hi'; permissionMessage = 'No.' }
      permissions.create('demo.use') { delegate.default = 'OP'; children = ['demo.see': true] }
      """
    )
    // The expected text shows the renames: one author becomes author, softDepend and loadBefore go
    // lowercase, and permissionMessage becomes permission-message. A single alias appears both as
    // the aliases list and as alias. The empty line before the closing quotes leaves one final
    // newline after trimIndent.
    assertEquals(
      """
      name: demo
      version: 1.0
      main: demo.Main
      author: Ann
      softdepend:
      - Vault
      loadbefore:
      - Shop
      commands:
        hello:
          aliases:
          - hi
          alias: hi
          permission-message: No.
      permissions:
        demo.use:
          default: OP
          children:
            demo.see: true

      """.trimIndent(),
      yaml
    )
  }

  @Test
  fun `more than one author is written as authors`() {
    // With two entries the list stays under authors, the counterpart of the single-author case
    // above.
    assertEquals(
      "name: demo\nversion: 1.0\nmain: demo.Main\nauthors:\n- Ann\n- Bob\n",
      spigotYaml("main = 'demo.Main'; authors = ['Ann', 'Bob']")
    )
  }

  @Test
  fun `Gradle finds no fault in the types that the meta task nests`() {
    // The cast reaches services that the public Project type does not expose.
    val project = ProjectBuilder.builder().build() as ProjectInternal
    val store = project.services.get(TaskScheme::class.java).metadataStore
    val context = DefaultTypeValidationContext.withoutRootType(false)
    listOf(
      PluginMetaGenerateTask::class.java, SpigotPluginMeta::class.java, SpigotPluginMeta.Command::class.java,
      SpigotPluginMeta.Permission::class.java, BungeeCordPluginMeta::class.java, VelocityPluginMeta::class.java,
      VelocityPluginMeta.Dependency::class.java
    ).forEach { store.getTypeMetadata(it).visitValidationFailures(null, context) }
    // Comparing labels with an empty list puts any problem text into the failure message.
    assertEquals(emptyList<String>(), context.problems.map { it.contextualLabel })
  }
}
