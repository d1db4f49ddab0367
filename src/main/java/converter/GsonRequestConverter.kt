/*
 * Serializes a Retrofit request value into a JSON RequestBody: the adapter writes through Gson's
 * JsonWriter into an in-memory okio Buffer as UTF-8, and the bytes in that buffer become the body.
 */
package converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.nio.charset.Charset

/**
 * 自定义Gson请求转换器
 * 用于在retrofit中将请求数据转换为JSON请求体
 */
class GsonRequestConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    /**
     * 转换方法
     * 通过TypeAdapter将数据写为JSON
     *
     * @param value 要转换的数据
     * @return 转换后的请求体
     */
    override fun convert(value: T): RequestBody {
        //将数据写入缓冲区
        val buffer = Buffer()
        val writer = buffer.outputStream().writer(Companion.charset)
        // The writer comes from gson, so its configured output settings apply.
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer, so reading the bytes before this could
        // miss buffered output.
        jsonWriter.close()
        return RequestBody.create(Companion.mediaType, buffer.readByteString())
    }

    companion object {
        //内容类型默认为JSON
        private val mediaType: MediaType? = MediaType.parse("application/json; charset=UTF-8")

        //默认字符集为UTF-8
        private val charset = Charset.forName("UTF-8")
    }
}
