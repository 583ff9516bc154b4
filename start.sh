#!/usr/bin/env bash
# Starts the stub server and the app (MainActivity under Robolectric); `./start.sh tv` runs it as a TV (television UI
# mode). Then reads commands from standard input:
#   click <text> | type <text> | key <KEYCODE> [repeats] | back | wait <ms> | dump | approve <user code>
set -euo pipefail
cd "$(dirname "$0")"
ui=(); if [ "${1:-}" = tv ]; then ui=(-Dstart.qualifiers=television); fi
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt >&2
exec java "${ui[@]}" -Drobolectric.usePreinstrumentedJars=false -cp "target/classes:target/test-classes:target/aar/monitor/classes.jar:$(cat target/cp.txt)" \
  org.junit.runner.JUnitCore tv.dalritix.app.StartHost
