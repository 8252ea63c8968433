/*
 * Process-wide Properties loaded once from a classpath resource.
 */
package kr.co.draletor.common.db.connection.util;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyReader
        extends Properties {
    private static PropertyReader instance = null;

    private PropertyReader(String fileName) {
        // The name resolves relative to this class's package unless it starts with "/"; a missing
        // resource gives null, load then throws, the error is printed and the reader stays empty.
        InputStream is = getClass().getResourceAsStream(fileName);
        try {
            load(is);

            is.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * fileName is used only on the first call; every later call returns the same instance whatever
     * name it passes.
     */
    public static synchronized PropertyReader getInstance(String fileName) {
        if (instance == null) {
            instance = new PropertyReader(fileName);
        }

        return instance;
    }
}
