/*
 * Runs the StubServer source file as a separate Java process and lets tests change its state.
 * start stops the server recorded in the pid file, launches a new one, records its pid, and blocks
 * until the first output line confirms the server is up. setTerminal then sends one request to
 * that server for each change.
 */
package ua.quatatra.tmmclient.services;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the stand-in server (stubs/server) in its own process with a fresh copy of its seed
 * data, on port 443 of this machine, where stubs/hosts sends the app's host names. A server this
 * run started before is stopped first.
 */
public final class StandIn {
    /**
     * The pid file outlives the JVM, so a server left by an earlier run is found and stopped.
     */
    private static final File PID = new File("target/stub/server.pid");

    private StandIn() {
    }

    public static void start() throws Exception {
        if (PID.exists()) {
            // A pid with no live process is skipped. join waits for the old server to exit so port
            // 443 is free for the new one.
            ProcessHandle.of(Long.parseLong(Files.readString(PID.toPath()).trim())).ifPresent(old -> {
                old.destroy();
                old.onExit().join();
            });
        }
        // The running JVM's own java command launches the server, so it runs on the same Java
        // installation; plain "java" is only a fallback.
        String java = ProcessHandle.current().info().command().orElse("java");
        Process server = new ProcessBuilder(java, "-Djava.awt.headless=true", "stubs/server/StubServer.java", "stubs/server/seed.xml",
                "target/stub/server.p12", "443").redirectErrorStream(true).start();
        Files.writeString(PID.toPath(), String.valueOf(server.pid()));
        // The server is destroyed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        // Error output is merged into standard output, so a startup failure shows in the exception
        // message.
        String line = out.readLine();
        if (line == null || !line.startsWith("stand-in server")) throw new IllegalStateException("stand-in: " + line);
        // The remaining output is copied on a daemon thread. This keeps the server from blocking
        // on a full pipe, and the thread does not keep the JVM alive.
        Thread drain = new Thread(() -> out.lines().forEach(System.out::println));
        drain.setDaemon(true);
        drain.start();
    }

    /** Changes a terminal's state on the stand-in, as if it changed between two polls. */
    public static void setTerminal(String number, String query) throws Exception {
        java.net.HttpURLConnection call = (java.net.HttpURLConnection)
                new java.net.URL("https://terminals.example/stub/terminal?number=" + number + "&" + query).openConnection();
        // Any status other than 200 throws, so a change the server rejected fails the test at this
        // step.
        if (call.getResponseCode() != 200) throw new IllegalStateException("stand-in: " + call.getResponseCode());
        call.disconnect();
    }
}
