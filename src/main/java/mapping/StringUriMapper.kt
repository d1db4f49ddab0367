/*
 * Maps a String to a Uri by parsing it with Uri.parse.
 */
package mapping

import android.net.Uri

class StringUriMapper : DataMapper<String, Uri> {
    override fun map(data: String): Uri {
        return Uri.parse(data)
    }
}
