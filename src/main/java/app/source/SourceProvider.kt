/*
 * Maps each JavaElement to its JavaSourceDescriptor source.
 */
package app.source

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

/**
 * 为Java元素提供源码描述
 */
interface SourceProvider {
    fun source(element: JavaElement): JavaSourceDescriptor
}
