/*
 * Regenerates resource symbols with aapt into target/R.txt, then asserts that each declared field
 * of each nested class of R appears there with the same type name, field name and value.
 */
package ru.ixtania.mobile.napolipizza;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptPinsEveryField() throws Exception {
        // The test fails unless aapt exits with 0, and the relative paths require running from the
        // project root.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "--output-text-symbols", "target")
                .inheritIO().start().waitFor());
        String symbols = new String(Files.readAllBytes(Paths.get("target/R.txt")));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // For a field of value 0x7f050000 in class string, this builds "int string
                // app_name 0x7f050000\n"; the trailing newline stops a shorter value from matching
                // a longer one.
                String line = String.format("int %s %s 0x%08x\n", type.getSimpleName(), field.getName(), field.getInt(null));
                assertTrue(line, symbols.contains(line));
            }
        }
    }
}
