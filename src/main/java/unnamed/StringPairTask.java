package unnamed;

/** DiagReporter.sendAsync's ping: the report URL for the kind plus its parameters; failures are dropped. */
public final class StringPairTask implements Runnable {
    private final String first;
    private final String second;

    public StringPairTask(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            DiagReporter.pingUrl(DiagReporter.buildDiagUrl(first) + second);
        } catch (Throwable ignored) {
        }
    }
}
