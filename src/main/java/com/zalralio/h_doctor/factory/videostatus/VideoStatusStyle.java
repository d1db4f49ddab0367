/*
 * The contract that each video-status style implements to fill a list row's tag, title, time and
 * cover views from a document, plus a collection-row variant.
 */
package com.zalralio.h_doctor.factory.videostatus;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.models.LYHDocumentItem;

//接口定义设置数据
public interface VideoStatusStyle {
    /**
     * Every implementation calls the three-argument form first, then handles the cover and the
     * time.
     */
    void setData(@NonNull TextView tag, @NonNull TextView mTitle,@NonNull TextView time, @Nullable ImageView albumcover, @Nullable LYHDocumentItem documentItem);
    void setData(@NonNull TextView tag, @NonNull TextView mTitle, @Nullable LYHDocumentItem documentItem);
    void setMyCollectionData(@NonNull TextView tag, @NonNull TextView mTitle,@NonNull TextView time, @NonNull ImageView albumcover, @NonNull LYHDocumentItem documentItem);
}
