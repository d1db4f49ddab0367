/*
 * Subclasses FileProvider with no members, so all behaviour is inherited.
 */
package com.zalralio.h_doctor.fileprovider;

import androidx.core.content.FileProvider;

public class LYHFilePathProvider extends FileProvider {
}
