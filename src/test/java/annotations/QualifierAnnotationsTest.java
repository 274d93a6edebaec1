/*
 * Reads each annotation source file in the listed package directories, counts the lines that start
 * with @ above its @interface line, and compares that count with the number of annotations
 * reflection reports on the loaded class. Equal counts mean each one resolved and is retained at
 * run time.
 */
package annotations;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;

import org.junit.Test;

public class QualifierAnnotationsTest {
    // Each annotation written on these packages' annotation types resolves and is kept at run time.
    @Test
    public void metaAnnotationsResolveAndAreKeptAtRunTime() throws Exception {
        int checked = 0;
        for (String pkg : new String[] {"annotations", "app/annotation", "app/annotations", "app/annotations2",
                "app/annotations3", "app/qualifiers", "lang/typeuse", "renlatia", "typeannotations"}) {
            for (Path file : Files.newDirectoryStream(Paths.get("src/main/java", pkg))) {
                // Turns a path into a class name: app/qualifiers/Named.java becomes
                // app.qualifiers.Named.
                String name = (pkg + "/" + file.getFileName()).replace(".java", "").replace('/', '.');
                List<String> lines = Files.readAllLines(file);
                // indexOf finds the first @interface line; a file without one gives indexOf(null),
                // which is -1, so it is skipped.
                int end = lines.indexOf(lines.stream().filter(l -> l.contains("@interface")).findFirst().orElse(null));
                if (end >= 0) {
                    // Only lines that begin with @ at column 0 count, so imports, comments and
                    // indented members are left out.
                    long written = lines.subList(0, end).stream().filter(l -> l.startsWith("@")).count();
                    assertEquals(name, written, Class.forName(name).getAnnotations().length);
                    checked++;
                }
            }
        }
        // Fails when too few annotation types were found, so a run that checked almost nothing
        // does not pass.
        assertTrue(checked > 30);
    }
}
