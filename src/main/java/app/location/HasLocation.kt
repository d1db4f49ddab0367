package app.location

/**
 * Something that may carry a source location.
 */
interface HasLocation {
    // SourceLocation support
    val location: SourceLocation?
}
