/*
 * Holds the given resolvers and a per-class cache created from the storage manager.
 */
package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * [SamWithReceiverResolver]的实现，持有[samWithReceiverResolvers]和一个可空值缓存.
 */
class SamWithReceiverResolverImpl(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    /**
     * The cache is keyed by ClassDescriptor and can also store a null SimpleType as a result.
     */
    private val resolverCache = storageManager.createCacheWithNullableValues<ClassDescriptor, SimpleType>()

}
