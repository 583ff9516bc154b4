package unnamed;

/** Sends one diagnostics ping; failures are dropped. */
public final class PingTask implements Runnable {
    private final String url;

    public PingTask(String url, byte kind) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            DiagReporter.pingUrl(url);
        } catch (Throwable ignored) {
        }
    }
}
