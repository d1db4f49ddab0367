// Small replacement for the Matisse image picker, which no registry serves: the Glide image loader
// that callers hand to MatisseBuilder.imageEngine (the system picker draws its own thumbnails).
package com.zalralio.h_doctor.matisse.engine.impl;

import com.zalralio.h_doctor.matisse.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {
}
