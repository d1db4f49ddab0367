package app.source

import app.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2

/**
 * Ties a source descriptor to the JavaElement it was built for.
 */
interface JavaSourceDescriptor : t0_2 {
    val javaElement: JavaElement
}
