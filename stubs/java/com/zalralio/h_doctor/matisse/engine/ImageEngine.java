// Small replacement for the Matisse image picker, which no registry serves: the type of the image
// loaders handed to MatisseBuilder.imageEngine. The system picker draws its own thumbnails, so no
// member is called on it.
package com.zalralio.h_doctor.matisse.engine;

public interface ImageEngine {
}
