package mapping

/**
 * 使用固定输入 [T]， 确定输出 [V] 的映射
 * @see UriFileMapper
 * @see StringUriMapper
 */
interface DataMapper<in T : Any, out V : Any> {
    /**
     * 对 输入的数据类型 支持能力的封装
     */
    fun handles(data: T): Boolean = true

    /**
     * 统一映射接口
     */
    fun map(data: T): V
}
