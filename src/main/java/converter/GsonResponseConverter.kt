/*
 * Parses a Retrofit response body into a value with the given TypeAdapter. It reads the whole body
 * as trimmed text first, returns null instead of throwing when parsing fails, and closes the body
 * after the read attempt.
 */
package converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter
import kotlin.text.Charsets

/**
 * 自定义Gson响应转换器
 * 用于在retrofit中将响应数据转换为对象
 */
class GsonResponseConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    /**
     * 转换方法
     * 这里通过的TypeAdapter的实现类的read实现
     * 具体参考TypeAdapter实现类read方法
     *
     * @param value 要转换的响应体
     * @return 转换后的响应数据，解析失败时返回null
     */
    override fun convert(value: ResponseBody): T? {
        //读取服务返回值
        var body = value.string().trim()
        //获取内容类型
        var charset = value.contentType().let {
            media -> media?.charset(Charsets.UTF_8)?:Charsets.UTF_8
        }

        //转换为Json读取
        val jsonReader = body.toByteArray(Charsets.UTF_8).inputStream().reader(Charsets.UTF_8).let {
            reader -> gson.newJsonReader(reader)
        }
        //读取为对象
        return try {
            // Any exception from the adapter, such as one for malformed JSON, is printed and
            // swallowed, so callers must handle a null result.
            adapter.read(jsonReader)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            value.close()
        }
    }
}
