#!/usr/bin/env bash
# Starts the app here: builds if needed, starts the back-end stand-in (stubs/server) on 127.0.0.1,
# has Robolectric (the app's host here) open the manifest's launcher activity through the test-side
# AppLauncher (prints the visible screen's text and writes target/screen.png), then stops the server.
# Usage: tools/start-app.sh [port]
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${1:-8089}"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
java -cp "target/classes:$(cat target/cp.txt)" server.Server "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > "/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break; sleep 0.2; done
mvn -B -q surefire:test -Dtest=AppLauncher -Dffs.server="http://127.0.0.1:$PORT" -DtrimStackTrace=false
