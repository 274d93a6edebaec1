// Stand-in for the IronSource SDK's file-cache entry, under its obfuscated names: j the target file,
// c the source url, i the result callback, k the downloader that fills the file.
package com.ironsource;

import eo.d1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public class eb_2 {
    private final File file;
    private final Url url;
    private final Downloader downloader;
    private final Function1 onResult;

    public eb_2(File file, String url, Downloader downloader, Function1 onResult) {
        this.file = file;
        this.url = new Url(url);
        this.downloader = downloader;
        this.onResult = onResult;
    }

    public Url c() {
        return url;
    }

    public Function1 i() {
        return onResult;
    }

    public File j() {
        return file;
    }

    public Downloader k() {
        return downloader;
    }

    public static final class Url {
        private final String value;

        Url(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    // a(entry) registers an entry; a(file, url, ...) fills its file and reports the file to it.
    public static class Downloader {
        private final Map<String, eb_2> pending = new ConcurrentHashMap<>();

        public void a(eb_2 entry) {
            pending.put(entry.j().getPath(), entry);
        }

        public void a(File file, String url, int connectTimeoutSec, int readTimeoutSec) throws Exception {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeoutSec * 1000);
            connection.setReadTimeout(readTimeoutSec * 1000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            eb_2 entry = pending.remove(file.getPath());
            if (entry != null && entry.i() != null) {
                entry.i().invoke(d1_2.a(d1_2.b(file)));
            }
        }
    }
}
