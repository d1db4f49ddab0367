/*
 * Gives Kotlin code a short alias for Java's Repeatable meta-annotation.
 */
package app.annotations

@SinceKotlin("1.6")
typealias JvmRepeatable = java.lang.annotation.Repeatable
