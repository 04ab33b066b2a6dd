/*
 * Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv), whose native library is built
 * for Android's C library and can't load on the JVM under Robolectric. Only the members the app
 * calls are here. Each mmapID is one properties file under the root directory (files/mmkv, as
 * MMKV's own default); every write is saved to the file at once, and every read reads it, so a new
 * instance sees all earlier writes.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class MMKV {
    private static String rootDir = null;

    private final File file;

    private MMKV(File file) {
        this.file = file;
    }

    /**
     * Sets the root directory to the app's files/mmkv and returns it.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(new File(rootDir, mmapID));
    }

    public int decodeInt(String key, int defaultValue) {
        String value = load().getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public String decodeString(String key, String defaultValue) {
        return load().getProperty(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = load().getProperty(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public boolean encode(String key, int value) {
        return save(key, String.valueOf(value));
    }

    /**
     * A null value removes the key.
     */
    public boolean encode(String key, String value) {
        return save(key, value);
    }

    public MMKV putBoolean(String key, boolean value) {
        save(key, String.valueOf(value));
        return this;
    }

    private Properties load() {
        synchronized (MMKV.class) {
            Properties properties = new Properties();
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    properties.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("can't read " + file, e);
                }
            }
            return properties;
        }
    }

    private boolean save(String key, String value) {
        synchronized (MMKV.class) {
            Properties properties = load();
            if (value == null) {
                properties.remove(key);
            } else {
                properties.setProperty(key, value);
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                properties.store(out, null);
            } catch (IOException e) {
                return false;
            }
            return tmp.renameTo(file);
        }
    }
}
