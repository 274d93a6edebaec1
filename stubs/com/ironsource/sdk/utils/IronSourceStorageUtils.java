// Stand-in for the IronSource SDK's IronSourceStorageUtils: deleteFile removes a file.
package com.ironsource.sdk.utils;

import java.io.File;

public class IronSourceStorageUtils {
    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
