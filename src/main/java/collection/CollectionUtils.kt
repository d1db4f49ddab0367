/*
 * Merges two possibly null collections with as little copying as possible, and gathers member
 * scopes that are neither null nor the shared empty scope.
 */
package collection

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import java.util.LinkedHashSet

/**
 * 合并两个集合可以处理可空集合和不可变集合。
 *
 * [first] 要合并的第一个集合（可以为 null）
 * [collection] 要合并的第二个集合
 * 返回合并后的集合，或者只返回非空集合之一（如果另一个集合为 null 或为空）。
 */
public fun <T> concat(first: Collection<T>?, collection: Collection<T>): Collection<T>? {
    return when {
        // An empty second input returns first unchanged, even when first is null.
        collection.isEmpty() -> first
        first == null -> collection
        // Mutates the caller's LinkedHashSet in place and returns that same set, so duplicates are
        // dropped and the caller sees the merge.
        first is LinkedHashSet -> first.apply { addAll(collection) }
        else -> LinkedHashSet<T>(first).apply { addAll(collection) }
    }
}

/**
 * 收集不为 null 且不是空作用域的 MemberScope
 */
public fun listOfNonEmptyScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    val result = SmartList<MemberScope>()
    for (scope in scopes) {
        if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
            result.add(scope)
        }
    }
    return result
}
