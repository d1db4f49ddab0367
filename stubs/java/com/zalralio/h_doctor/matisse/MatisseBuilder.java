// Small replacement for the Matisse image picker, which no registry serves: the chain the callers
// build, ending in forResult, which opens the system picker for the chosen media types. The system
// picker draws and filters the items itself, so the look, counting, capture, original-size, filter
// and image-engine settings are taken and not used.
package com.zalralio.h_doctor.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zalralio.h_doctor.matisse.engine.ImageEngine;

import java.util.Set;

public class MatisseBuilder extends Matisse {
    private Set<MimeType> mimeTypes = MimeType.ofAll();
    private int maxSelectable = 1;

    MatisseBuilder(Activity activity) {
        super(activity);
    }

    public MatisseBuilder choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MatisseBuilder theme(int themeId) {
        return this;
    }

    public MatisseBuilder countable(boolean countable) {
        return this;
    }

    public MatisseBuilder capture(boolean enable) {
        return this;
    }

    public MatisseBuilder addFilter(GifSizeFilter filter) {
        return this;
    }

    public MatisseBuilder maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public MatisseBuilder originalEnable(boolean enable) {
        return this;
    }

    public MatisseBuilder maxOriginalSize(int size) {
        return this;
    }

    public MatisseBuilder imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public MatisseBuilder showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /** Opens the system picker; the result comes back to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        boolean imagesOnly = true;
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
            imagesOnly &= type.toString().startsWith("image/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(imagesOnly ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
