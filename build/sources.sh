#!/bin/bash
# Copies src/main/java, less the files that build/excluded.txt lists, into the source root that kotlinc and javac compile.
set -euo pipefail
B=$(cd "$1" && pwd); mkdir -p "$2"; O=$(cd "$2" && pwd)/generated-sources/app
rm -rf "$O"; mkdir -p "$O"
cd "$B/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$B/build/excluded.txt") \
  | xargs -r cp --parents -t "$O"
# The stand-ins for closed outside code (stubs/) are compiled with the app.
if [ -d "$B/stubs" ]; then
  cd "$B/stubs"
  find . -type f \( -name '*.kt' -o -name '*.java' \) | xargs -r cp --parents -t "$O"
fi
