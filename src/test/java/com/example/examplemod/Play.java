/*
 * Sends System.out into a UTF-8 buffer while each line is played on the host. The console is
 * restored in finally, even if a line throws, and the captured text is returned.
 */
package com.example.examplemod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.client.main.Main;

// Играет строки в хосте, возвращает его вывод
final class Play {
    static String run(Main host, String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            for (String line : lines) host.run(line);
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }
}
