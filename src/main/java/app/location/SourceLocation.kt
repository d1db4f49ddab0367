package app.location

import kotlin.reflect.jvm.internal.impl.incremental.components.Position

/**
 * Location of a declaration in a source file.
 */
interface SourceLocation {
    /** Path to the file containing the declaration */
    val filePath: String

    /** Position in the file */
    val position: Position
}
