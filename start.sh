#!/usr/bin/env bash
# Starts the stub server and the app (MainActivity under Robolectric); then reads commands from standard input:
#   click <text> | type <text> | key <KEYCODE> | back | wait <ms> | dump | approve <user code>
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/classes:target/test-classes:target/aar/monitor/classes.jar:$(cat target/cp.txt)" \
  org.junit.runner.JUnitCore tv.dalritix.app.StartHost
