package unnamed;

/** DiagReporter.sendAsync's ping: the report URL for the kind plus its parameters; failures are dropped. */
public final class StringPairTask implements Runnable {
    private final String kind;
    private final String params;

    public StringPairTask(String kind, String params, byte code) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            DiagReporter.pingUrl(DiagReporter.buildDiagUrl(kind) + params);
        } catch (Throwable ignored) {
        }
    }
}
