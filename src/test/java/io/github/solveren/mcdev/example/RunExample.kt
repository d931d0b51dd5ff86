package io.github.solveren.mcdev.example

import java.io.File
import kotlin.system.exitProcess
import org.gradle.testfixtures.ProjectBuilder

/**
 * Plays Gradle's part for one folder: applies its build.gradle to an in-process project named after
 * the folder, runs generatePluginMeta's actions, and prints the generated file and the compileOnly
 * dependencies.
 */
fun main(args: Array<String>) {
    // A JVM that used ProjectBuilder does not exit by itself.
    exitProcess(
        try {
            run(File(args[0]).absoluteFile)
            0
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
    )
}

private fun run(folder: File) {
    val project = ProjectBuilder.builder().withName(folder.name).build()
    project.apply(mapOf("from" to File(folder, "build.gradle")))
    val task = project.tasks.getByName("generatePluginMeta")
    task.outputs.files.forEach { it.mkdirs() }
    task.actions.forEach { it.execute(task) }
    task.outputs.files.asFileTree.forEach { println("== ${it.name}\n${it.readText()}") }
    println("== compileOnly")
    project.configurations.getByName("compileOnly").dependencies.forEach { println("${it.group}:${it.name}:${it.version}") }
}
