/*
 * Turns file-scheme Uris into Files; handles should gate map, since it rejects other schemes, Uris
 * without path segments and android_asset paths.
 */
package mapping

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

class UriFileMapper : DataMapper<Uri, File> {
    override fun handles(data: Uri): Boolean {
        return data.scheme == "file" &&
            data.pathSegments.firstOrNull()?.takeIf { it != "android_asset" } != null
    }

    override fun map(data: Uri): File {
        return data.toFile()
    }
}
