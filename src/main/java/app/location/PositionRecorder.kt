package app.location

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

/**
 * A class to record usage location of declarations.
 */
interface PositionRecorder {
    /**
     * Whether positions have to be passed to [record].
     */
    val requiresPosition: Boolean

    /**
     * Records a usage of [name] in the given scope.
     */
    fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)

    /**
     * A no-op position recorder. requiresPosition flag is set to false.
     */
    object NoOpRecorder : PositionRecorder {
        // Discards every usage, so callers may pass placeholder positions.
        override fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) {
        }

        // Reporting false lets callers skip computing positions before calling record.
        override val requiresPosition: Boolean
            get() = false
    }
}
