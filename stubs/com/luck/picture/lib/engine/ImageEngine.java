// Stand-in for PictureSelector v2 (com.luck.picture.lib): the app's image loader, used for the picker's thumbnails.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface ImageEngine {

    void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
