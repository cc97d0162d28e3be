#!/usr/bin/env bash
# Starts the app under Robolectric from its Application and launcher Activity.
set -euo pipefail
echo "The start is not available yet: ShellApplication and SplashActivity compile only once the whole knot of" >&2
echo "files they reach compiles (see README, 'What is not built yet')." >&2
exit 1
