/*
 * Writes a bitmap to a file as JPEG at quality 90, creating missing parent folders first and
 * replacing any existing file.
 */
package com.sx.util;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: 保存截图
 */
public class UtilScreenShot {
    // 把截图以 JPEG 保存到文件，目录不存在时先创建
    public static void shoot(Activity activity, File file, Bitmap bitmap) throws IOException {
        File dir = file.getParentFile();
        // A folder that is still missing after mkdirs ends in IOException before any write.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("不能创建目录 " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
