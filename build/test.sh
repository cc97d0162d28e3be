#!/usr/bin/env bash
# Builds the app and runs its tests from a clean clone: installs what the build needs that Maven does not
# fetch (Debian's aapt and the framework resources it links against), then `mvn test`.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
exec mvn -B test "$@"
