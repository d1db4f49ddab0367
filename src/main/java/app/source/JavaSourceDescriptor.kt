/*
 * A SourceElement that also exposes the JavaElement it describes.
 */
package app.source

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

interface JavaSourceDescriptor : SourceElement {
    val javaElement: JavaElement
}
