#!/usr/bin/env bash
# Starts the app under Robolectric from its Application and launcher Activity (StartTest), prints the screen it
# lands on and its texts, and writes a screenshot.  start.sh [PNG]  (default target/start.png)
set -euo pipefail
cd "$(dirname "$0")/.."
png=$(realpath -m "${1:-target/start.png}")
bash build/test.sh -Dstyle.color=never -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshot="$png" \
  | grep -E '(Landed on|Texts|Screenshot):|Tests run:|BUILD|ERROR'
